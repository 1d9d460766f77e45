/*
 * An ImageView subclass that adds nothing beyond the XML inflation constructor.
 */
package com.pelbelia.jpush.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView2 extends ImageView {

    public MyImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
