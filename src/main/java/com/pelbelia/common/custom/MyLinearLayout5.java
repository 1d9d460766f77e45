/*
 * A LinearLayout subclass with no added behavior, offering only the XML inflation constructor.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout5 extends LinearLayout {

    public MyLinearLayout5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
