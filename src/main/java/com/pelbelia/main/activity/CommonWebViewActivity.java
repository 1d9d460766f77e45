/*
 * Shows a web page full screen. onCreate reads the "url" intent extra and hands it to a
 * WebViewHolder, which attaches itself to the root layout and subscribes to the activity
 * lifecycle. onDestroy removes that lifecycle subscription.
 */
package com.pelbelia.main.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.pelbelia.common.R;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.main.views.WebViewHolder;

/**
 * 通用WebView Activity
 */

public class CommonWebViewActivity extends AbsActivity {

    private WebViewHolder webViewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comm_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The status bar is made transparent over the layout, and ImmersionBar switches its icon
         // tint automatically.
         ImmersionBar.with(this).transparentStatusBar().autoDarkModeEnable(true).init();
        RelativeLayout root =(RelativeLayout) findViewById(R.id.root);
        String url = getIntent().getStringExtra("url");
        webViewHolder = new WebViewHolder(mContext, root, url,"Common");
        webViewHolder.addToParent();
        // The subscription made here is undone in onDestroy, so the holder stops following this
        // activity once it is gone.
        webViewHolder.subscribeActivityLifeCycle();
        webViewHolder.setTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard avoids a null dereference if no holder was built.
        if (webViewHolder != null) {
            webViewHolder.unSubscribeActivityLifeCycle();
        }
    }
}
