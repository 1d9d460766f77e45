/*
 * Keeps one GradientDrawable for each view it is given.
 */
package com.pelbelia.common.round;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 圆角背景
 */
public class RoundViewDelegate {

    private final View mView;
    private final GradientDrawable mBackground = new GradientDrawable();

    public RoundViewDelegate(View view) {
        mView = view;
    }

    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        // The same drawable is reassigned on every call, so the first color set also installs it
        // as the view's background.
        mView.setBackground(mBackground);
    }
}
