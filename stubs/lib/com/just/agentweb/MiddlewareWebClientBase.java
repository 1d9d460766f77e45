// Stand-in for AgentWeb's MiddlewareWebClientBase (not served here): the WebView's client. Web links load
// in the WebView, other links go to AgentWeb (another app, or intercepted); a main-frame error shows the
// error view until a page loads.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class MiddlewareWebClientBase extends WebViewClient {

    AgentWeb mAgentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
            return false;
        }
        return mAgentWeb.openOtherPage(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mAgentWeb.showErrorView(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mAgentWeb.showErrorView(true);
        }
    }
}
