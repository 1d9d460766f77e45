/*
 * Embeds an AgentWeb-managed WebView inside a pull-to-refresh layout, loads a start URL and relays
 * native results into the page as javascript: calls. init builds the WebView, routes page titles
 * and load completion through middleware clients, exposes a JS bridge named "android", and asks
 * the page for user info after a second. EventBus subscribers (QR scan, login token, location) and
 * pay/share results forward data to page functions. The lifecycle methods and reload dereference
 * mAgentWeb, which is only assigned in init, so init must run before them. The holder also serves
 * as the file-compress engine for AgentWeb's file chooser.
 */
package com.pelbelia.main.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.BaseIndicatorView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.filechooser.FileCompressor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelbelia.common.AppManager;
import com.pelbelia.common.event.LocationEvent;
import com.pelbelia.common.event.QRCodeEvent;
import com.pelbelia.common.round.RoundTextView;
import com.pelbelia.common.utils.L;
import com.pelbelia.main.R;
import com.pelbelia.main.bean.LoginTokenBean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewHolder extends AbsVideoMainViewHolder implements FileCompressor.FileCompressEngine {

    /**
     * Page loaded by init and reload; only the four-argument constructor assigns it.
     */
    private String mUrl;
    /**
     * WebView taken from AgentWeb in init; the JS-calling methods check it for null, except
     * getUserInfo.
     */
    private WebView wvTask;
    private RoundTextView mStatusbar;
    private SmartRefreshLayout mRefresh;
    private TextView mTitleView;
    private AgentWeb mAgentWeb;
    /**
     * Used only to tag the WebView and to label the reload log line.
     */
    private String tag;

    public WebViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    /**
     * The wvTask branch runs only if the WebView already exists once these fields are assigned; it
     * then reloads so the newly set mUrl is shown.
     */
    public WebViewHolder(Context context, ViewGroup parentView, String taskUrl, String tag) {
        super(context, parentView);
        this.mUrl = taskUrl;
        this.tag = tag;
        if (wvTask != null) {
            wvTask.setTag(tag);
            reload();
        }
    }

    /**
     * Reports the back press as not consumed here; history navigation goes through AgentWeb in
     * onKeydown instead.
     */
    @Override
    public boolean onBack() {

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_web_layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        // The casts to Activity here and below require mContext to be an Activity, or a
        // ClassCastException is thrown.
        mStatusbar = (RoundTextView) findViewById(R.id.toolbar);
        ImmersionBar.setStatusBarView((Activity) mContext, mStatusbar);
        // Registration happens here, and onDestroy undoes it only when wvTask was set, which also
        // happens only in init.
        EventBus.getDefault().register(this);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mTitleView = (TextView) findViewById(R.id.titleView);

        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableHeaderTranslationContent(true);
        // A pull reloads the current page; the spinner is stopped by finishRefresh in the
        // middleware client's onPageFinished.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新加载web
                mAgentWeb.getUrlLoader().reload();
            }
        });

        // Making mRefresh the parent puts the WebView inside the refresh layout, and go(mUrl)
        // starts the first load before the settings below are applied.
        mAgentWeb = AgentWeb.with((Activity) mContext)
                .setAgentWebParent(mRefresh, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//设置WebView的布局，这里使用原始的WebView
                .setCustomIndicator(new BaseIndicatorView(mContext) {
                    @Override
                    public FrameLayout.LayoutParams offerLayoutParams() {
                        // A zero-by-zero indicator keeps AgentWeb's progress bar from taking any
                        // visible space.
                        return new FrameLayout.LayoutParams(0, 0);
                    }
                })
                .setAgentWebWebSettings(getSettings())//设置 AgentWebSettings。
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .setWebLayout(null)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .interceptUnkownUrl()//拦截找不到相关页面的url地址
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其它应用时，弹窗咨询用户是否前往其它应用
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()//创建AentWeb。
                .ready()//设置 WebSettings。
                .go(mUrl); //WebView载入该url地址的页面并显示。


        // The WebView exists only after createAgentWeb, so it can be fetched and configured only
        // at this point.
        wvTask = mAgentWeb.getWebCreator().getWebView();
        mAgentWeb.getIndicatorController().offerIndicator();

        wvTask.getSettings().setJavaScriptEnabled(true);
        wvTask.getSettings().setSupportZoom(false);
        wvTask.getSettings().setBuiltInZoomControls(false);
        wvTask.getSettings().setDisplayZoomControls(true);
        wvTask.getSettings().setBlockNetworkImage(false);
        wvTask.getSettings().setLoadsImagesAutomatically(true);
        wvTask.getSettings().setDefaultTextEncodingName("utf-8");
        wvTask.getSettings().setLightTouchEnabled(false);
        wvTask.setHorizontalScrollBarEnabled(false);
        wvTask.setVerticalScrollBarEnabled(false);

        // Gives the page an object named "android" that holds the WebView, the status bar view and
        // the refresh layout.
        wvTask.addJavascriptInterface(new JSInterface(wvTask, mContext, mStatusbar, mRefresh), "android");
        // Calls the page's getUserinfo("1") after one second, which gives the page time to load
        // and define that function.
        wvTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wvTask != null) {
                    wvTask.loadUrl("javascript:getUserinfo(\"1\")");
                }
            }
        }, 1000);

        // Makes compressFile below the handler for files picked through AgentWeb's chooser.
        FileCompressor.getInstance().registerFileCompressEngine(this);
    }

    /**
     * The title of each loaded page is shown in mTitleView.
     */
    private MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return new MiddlewareWebChromeBase() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleView.setText(title);
            }
        };

    }

    /**
     * This is the client passed to useMiddlewareWebClient, so its callbacks are the ones wired
     * into AgentWeb.
     */
    private MiddlewareWebClientBase getMiddlewareWebClient() {
        return new MiddlewareWebClientBase() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                L.e("shouldOverrideUrlLoading ==" + url);
                if (url.startsWith("copy://") || url.startsWith("copycode://") || url.startsWith("cash://") ||
                        url.startsWith("agentshare://") || url.startsWith("tel:")) {
                } else if (url.startsWith("userreport://")) {
                    AppManager.getAppManager().finishActivity();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    protected void onRetry() {
        // Retry does a full reload: session cleared, cache cleared, start URL loaded again.
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();//恢复
    }

    @Override
    public void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause(); //暂停应用内所有WebView ， 调用mWebView.resumeTimers();/mAgentWeb.getWebLifeCycle().onResume(); 恢复
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AgentWeb is torn down before the raw WebView is destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (wvTask != null) {
            wvTask.destroy();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeydown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to step back through page history; unhandled
        // keys fall through to the superclass.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeydown(keyCode, event);
    }


    /**
     * Delivered on the main thread, as WebView calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrCodeEvent(QRCodeEvent event) {
        L.e("qrCode --" + event.getData());
        String data = event.getData();
        if (wvTask != null) {
            // 扫码内容作为转义后的字符串字面量传入 JS
            wvTask.evaluateJavascript("javascript:onQrCodeResult(" + JSONObject.quote(data) + ")", null);
        }
    }

    /**
     * A new login token makes the page refresh its login state and then request user info again,
     * in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(LoginTokenBean accessToken) {
        if (wvTask != null) {
            wvTask.loadUrl("javascript:refreshLoginState()");
            wvTask.loadUrl("javascript:getUserinfo(\"1\")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        if (wvTask != null) {
            // The pair is built as "lng,lat", e.g. lng 116.4 and lat 39.9 give
            // getLocationInfo("116.4,39.9").
            String jwd = event.getLng() + "," + event.getLat();
            wvTask.evaluateJavascript("javascript:getLocationInfo(\"" + jwd + "\")", null);
        }
    }

    /**
     * Type 1 sends a pay result and type 2 a share result, so result 0 with type 1 runs
     * getPayResult("0"); other types add nothing here.
     */
    @Override
    public void onLodUrl(int type, int result) {
        super.onLodUrl(type, result);
        if (type == 1) {
            if (wvTask != null)
                wvTask.loadUrl("javascript:getPayResult(\"" + result + "\")");
        } else if (type == 2) {
            if (wvTask != null)
                wvTask.loadUrl("javascript:getShareResult(\"" + result + "\")");
        }
    }

    /**
     * Clears the page session through JS, drops the web cache, then reloads mUrl; mAgentWeb is not
     * null-checked, so init must have run.
     */
    public void reload() {
        if (wvTask != null)
            wvTask.loadUrl("javascript:clearSession()");
        L.e("WebViewHoler -- reload :" + tag);
        mAgentWeb.clearWebCache();
        mAgentWeb.getUrlLoader().loadUrl(mUrl);
    }

    public void getUserInfo() {
        // Unlike the other JS calls, wvTask is not null-checked here, so calling before init
        // throws a NullPointerException; the argument is the number 1, not the string "1".
        wvTask.evaluateJavascript("javascript:getUserinfo(1)", null);
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        private HashMap<String, Long> timer = new HashMap<String, Long>();

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view,
                                                          WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }


            if (url.startsWith("copy://") || url.startsWith("copycode://") || url.startsWith("cash://") ||
                    url.startsWith("agentshare://") || url.startsWith("tel:")) {
            } else if (url.startsWith("userreport://")) {
                AppManager.getAppManager().finishActivity();
            }
            L.e("shouldOverrideUrlLoading ==" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // Ends the pull-to-refresh animation once a page finishes, as the middleware client
            // does.
            if (mRefresh != null) {
                mRefresh.finishRefresh();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Returns default AgentWeb settings whose only addition is keeping the bound AgentWeb in its
     * own field, which shadows the outer mAgentWeb.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

        };
    }

    @Override
    public void compressFile(String fileName, Uri[] uris, ValueCallback<Uri[]> uriCallback) {
        L.e("webviewholder", "compressFile type:" + fileName);
        if ("system".equals(fileName)) {
            uriCallback.onReceiveValue(uris);
        }
    }


    /**
     * Shows the top bar, and its back button finishes the current activity through AppManager.
     */
    public void setTitleBar() {
        findViewById(R.id.fl_top).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }
}
