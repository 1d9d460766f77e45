/*
 * Wraps XPopup for two kinds of popups: a loading popup kept in one static field, and confirm
 * dialogs. Showing a loading popup first dismisses the current one, so at most one is tracked at a
 * time. closeCommonLoading dismisses the tracked popup and clears the field.
 */
package com.pelbelia.common.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 加载弹窗（同一时间只有一个）和通用确认弹窗
 */
public class XPopUtil {

    /**
     * Holds the loading popup that is currently shown; it is null when none is shown.
     */
    private static LoadingPopupView sCommonLoading;

    public static void showCommonLoading(Context context, String title) {
        // Closing first keeps an older popup from being left on screen with no reference to it.
        closeCommonLoading();
        sCommonLoading = (LoadingPopupView) new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asLoading(title)
                .show();
    }

    public static void showDownLoadLoading(Context context) {
        showCommonLoading(context, "正在下载...");
    }

    public static LoadingPopupView getCommonLoading() {
        return sCommonLoading;
    }

    public static void closeCommonLoading() {
        if (sCommonLoading != null) {
            sCommonLoading.dismiss();
            // Clearing the field makes a second close call do nothing.
            sCommonLoading = null;
        }
    }

    public static void showCommonPop(Context context, String title, String content, String cancel, String confirm,
                                     OnConfirmListener confirmListener) {
        showCommonPop(context, title, content, cancel, confirm, confirmListener, null);
    }

    public static void showCommonPop(Context context, String title, String content, String cancel, String confirm,
                                     OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(title, content, cancel, confirm, confirmListener, cancelListener, false)
                .show();
    }
}
