// Stand-in for XPopup's ImageViewerPopupView (not served here): the image full screen on the given
// background colour; a tap closes it, a long press goes to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private final ImageView imageView;

    public ImageViewerPopupView(Context context, boolean destroyOnDismiss, Object url, int bgColor,
                                SmartGlideImageLoader loader, OnImageViewerLongPressListener longPressListener) {
        super(context, destroyOnDismiss, true);
        setBackgroundColor(bgColor);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        loader.loadImage(url, imageView);
        imageView.setOnClickListener(v -> dismiss());
        imageView.setOnLongClickListener(v -> {
            longPressListener.onLongPressed(this, 0);
            return true;
        });
    }
}
