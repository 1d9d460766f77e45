/*
 * A FrameLayout with no refresh logic of its own, usable as a container inflated from XML.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可刷新的列表容器
 */
public class CommonRefreshView extends FrameLayout {

    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
