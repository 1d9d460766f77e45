/*
 * An ImageView subclass with only the constructor used when inflating from XML.
 */
package com.pelbelia.jpush.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
