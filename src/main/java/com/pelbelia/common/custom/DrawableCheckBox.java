/*
 * Behaves exactly like CheckBox; only the XML inflation constructor is declared.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 带图标的CheckBox
 */
public class DrawableCheckBox extends CheckBox {

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
