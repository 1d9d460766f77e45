// Stand-in for AgentWeb's WebChromeClient (not served here): the android WebChromeClient under AgentWeb's name.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
