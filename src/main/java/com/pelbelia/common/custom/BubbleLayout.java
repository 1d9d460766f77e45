/*
 * A plain FrameLayout that adds nothing and offers only the attribute constructor used when
 * inflating from XML.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡布局
 */
public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
