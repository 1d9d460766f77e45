/*
 * Shows toasts through the ToastUtils library, from text or from a string resource.
 */
package com.pelbelia.common.utils;

import com.hjq.toast.ToastUtils;

public class ToastUtil {

    public static void show(String s) {
        ToastUtils.show(s);
    }

    public static void show(int res) {
        show(WordUtil.getString(res));
    }
}
