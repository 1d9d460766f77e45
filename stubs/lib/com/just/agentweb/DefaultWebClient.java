// Stand-in for AgentWeb's DefaultWebClient (not served here): how a link that another app handles is opened.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays { ASK }
}
