/*
 * An ImageView whose height is measured from its width.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形ImageView
 */
public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions gives them the same constraint; for example,
        // an exact 200px width also fixes the height at 200px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
