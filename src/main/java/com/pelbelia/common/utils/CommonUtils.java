/*
 * Small helpers: a null-safe empty check, a login check before calls, and host prefixing for
 * relative image paths.
 */
package com.pelbelia.common.utils;

import android.text.TextUtils;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.R;

public class CommonUtils {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * 通话需要已登录的本地用户（进房间和推流都用它的uid）
     */
    public static boolean checkConversationEnvironment() {
        if (!CommonAppConfig.getInstance().isLogin()) {
            L.e("通话环境：未登录");
            return false;
        }
        return true;
    }

    /**
     * 相对路径补全为服务器地址
     */
    public static String getImgUrl(String url) {
        // Empty input and URLs that already start with http or https are returned unchanged.
        if (isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        // A slash is added only when missing, so "a.png" and "/a.png" both become host + "/a.png".
        return WordUtil.getString(R.string.host) + (url.startsWith("/") ? url : "/" + url);
    }
}
