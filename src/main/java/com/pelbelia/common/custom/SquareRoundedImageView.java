/*
 * A RoundedImageView measured square, keeping the library's rounded-corner drawing.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 正方形圆角ImageView
 */
public class SquareRoundedImageView extends RoundedImageView {

    public SquareRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions get the width spec, so an exact 120px width yields a 120px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
