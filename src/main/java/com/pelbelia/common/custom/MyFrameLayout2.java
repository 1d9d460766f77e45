/*
 * A FrameLayout subclass with no added behavior, constructible from XML attributes.
 */
package com.pelbelia.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyFrameLayout2 extends FrameLayout {

    public MyFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
