/*
 * A plain View subclass with only the XML inflation constructor.
 */
package com.pelbelia.jpush.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StarView extends View {

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
