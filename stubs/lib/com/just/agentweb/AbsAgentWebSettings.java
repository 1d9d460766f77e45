// Stand-in for AgentWeb's AbsAgentWebSettings (not served here): turns on JavaScript and DOM storage with
// utf-8 text, then hands the AgentWeb to the subclass.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public void toSetting(WebView webView, AgentWeb agentWeb) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        bindAgentWebSupport(agentWeb);
    }
}
