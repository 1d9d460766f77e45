/*
 * An empty View subclass with only the inflation constructor, so it draws nothing of its own.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度
 */
public class CircleProgress extends View {

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
