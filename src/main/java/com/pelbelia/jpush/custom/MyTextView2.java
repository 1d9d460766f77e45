/*
 * A TextView subclass that adds nothing beyond the XML inflation constructor.
 */
package com.pelbelia.jpush.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView2 extends TextView {

    public MyTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
