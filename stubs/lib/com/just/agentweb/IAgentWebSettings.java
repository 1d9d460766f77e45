// Stand-in for AgentWeb's IAgentWebSettings (not served here): settings that AgentWeb applies to its WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {

    void toSetting(WebView webView, AgentWeb agentWeb);
}
