/*
 * A LinearLayout with no extra behavior; it can be inflated from XML through its attribute
 * constructor.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 弹窗布局
 */
public class PopupLayout extends LinearLayout {

    public PopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
