// Stand-in for XPopup (not served here): only the Builder calls the app makes.
package com.lxj.xpopup;

import android.content.Context;

import android.widget.ImageView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public LoadingPopupView asLoading(String title) {
            return new LoadingPopupView(context, destroyOnDismiss, dismissOnTouchOutside, title);
        }

        public ConfirmPopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                          boolean isHideCancel) {
            return new ConfirmPopupView(context, destroyOnDismiss, dismissOnTouchOutside, title, content,
                    cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
        }

        /** One image full screen on bgColor; the placeholder and save-button options are not drawn here. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, SmartGlideImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            // srcView and isInfinite are ignored as well, so the viewer opens without XPopup's
            // zoom animation from srcView.
            return new ImageViewerPopupView(context, destroyOnDismiss, url, bgColor, imageLoader, longPressListener);
        }
    }
}
