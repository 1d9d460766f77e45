// Stand-in for AgentWeb (not served here): puts a real WebView (with the indicator over its top) into the
// parent, applies the settings, the middleware client and chrome, loads urls, and shows the error view
// after a main-frame error. Its getters hand back the AgentWeb itself.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {

    public enum SecurityType { STRICT_CHECK }

    private final Activity mActivity;
    private final FrameLayout mFrame;
    private final WebView mWebView;
    private ViewGroup mParent;
    private ViewGroup.LayoutParams mParentParams;
    private BaseIndicatorView mIndicator;
    private IAgentWebSettings mSettings;
    private MiddlewareWebClientBase mClient;
    private MiddlewareWebChromeBase mChrome;
    private boolean mInterceptUnknownUrl;
    private int mErrorLayout;
    private int mErrorClickId;
    private View mErrorView;

    private AgentWeb(Activity activity) {
        mActivity = activity;
        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mFrame.addView(mWebView, -1, -1);
    }

    public static Builder with(Activity activity) {
        return new Builder(new AgentWeb(activity));
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public AgentWeb getIndicatorController() {
        return this;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public BaseIndicatorView offerIndicator() {
        return mIndicator;
    }

    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    public void reload() {
        mWebView.reload();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onDestroy() {
        mWebView.stopLoading();
        mFrame.removeView(mWebView);
        mWebView.destroy();
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        mWebView.clearCache(true);
    }

    Activity getActivity() {
        return mActivity;
    }

    /**
     * The indicator is only shown below 100 and hidden at 100; it is never given the progress
     * value, unlike AgentWeb, whose indicator is told each new progress.
     */
    void onProgress(int progress) {
        mIndicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * A link that is not a web page: another app may open it, asking first (ASK). Returns true when
     * the WebView must not load it.
     */
    boolean openOtherPage(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        new AlertDialog.Builder(mActivity).setMessage("是否打开其他应用？")
                .setPositiveButton("打开", (dialog, which) -> mActivity.startActivity(intent))
                .setNegativeButton("取消", null).show();
        return true;
    }

    void showErrorView(boolean show) {
        if (mErrorView == null && show) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
            View click = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            click.setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                reload();
            });
            mFrame.addView(mErrorView);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {

        private final AgentWeb mAgentWeb;

        private Builder(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            mAgentWeb.mParent = parent;
            mAgentWeb.mParentParams = params;
            return this;
        }

        public Builder setCustomIndicator(BaseIndicatorView indicator) {
            mAgentWeb.mIndicator = indicator;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            mAgentWeb.mSettings = settings;
            return this;
        }

        public Builder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            mAgentWeb.mClient = client;
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            mAgentWeb.mChrome = chrome;
            return this;
        }

        /**
         * The plain WebView is the only layout here (the app passes null).
         */
        public Builder setWebLayout(FrameLayout webLayout) {
            return this;
        }

        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            mAgentWeb.mInterceptUnknownUrl = true;
            return this;
        }

        /**
         * ASK is the only way here (the app passes it).
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mAgentWeb.mErrorLayout = layoutRes;
            mAgentWeb.mErrorClickId = clickViewId;
            return this;
        }

        /**
         * Adds the WebView and the indicator to the parent.
         */
        public Builder createAgentWeb() {
            AgentWeb web = mAgentWeb;
            web.mFrame.addView(web.mIndicator, web.mIndicator.offerLayoutParams());
            web.mParent.addView(web.mFrame, web.mParentParams);
            return this;
        }

        /**
         * Applies the settings and the clients.
         */
        public Builder ready() {
            AgentWeb web = mAgentWeb;
            web.mSettings.toSetting(web.mWebView, web);
            web.mClient.mAgentWeb = web;
            web.mChrome.mAgentWeb = web;
            web.mWebView.setWebViewClient(web.mClient);
            web.mWebView.setWebChromeClient(web.mChrome);
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.loadUrl(url);
            return mAgentWeb;
        }
    }
}
