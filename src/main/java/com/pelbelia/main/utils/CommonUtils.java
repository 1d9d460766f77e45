/*
 * Static shortcuts: getString forwards to WordUtil.getString, and isEmpty to TextUtils.isEmpty,
 * which treats null as empty too.
 */
package com.pelbelia.main.utils;

import android.text.TextUtils;

import com.pelbelia.common.utils.WordUtil;

public class CommonUtils {

    public static String getString(int res) {
        return WordUtil.getString(res);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
