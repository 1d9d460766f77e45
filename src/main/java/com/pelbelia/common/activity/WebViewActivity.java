/*
 * Opens a URL by sending an intent whose action is the package name plus ".webview", restricted to
 * this package, with the address in the "url" extra.
 */
package com.pelbelia.common.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 打开网页：交给清单里响应 .webview 动作的网页Activity
 */
public class WebViewActivity {

    public static void forward2(Context context, String url) {
        Intent intent = new Intent(context.getPackageName() + ".webview");
        intent.setPackage(context.getPackageName());
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
