/*
 * Navigation helpers: a user's home opens as a web page on the host, and login opens
 * LoginActivity.
 */
package com.pelbelia.common.utils;

import android.content.Context;

import com.pelbelia.common.R;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.main.activity.LoginActivity;

/**
 * 页面跳转
 */
public class RouteUtil {

    /**
     * 用户主页（网页）
     */
    public static void forwardUserHome(Context context, String toUid) {
        forwardUserHome(context, toUid, false);
    }

    public static void forwardUserHome(Context context, String toUid, boolean fromLiveRoom) {
        // The uid is appended as it is, so toUid 42 gives host + "/page/userhome?touid=42".
        WebViewActivity.forward2(context, WordUtil.getString(R.string.host) + "/page/userhome?touid=" + toUid);
    }

    public static void forwardLogin(Context context) {
        LoginActivity.forward(context);
    }
}
