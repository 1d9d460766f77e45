/*
 * A TextView that owns a RoundViewDelegate; callers style its rounded background through
 * getDelegate.
 */
package com.pelbelia.common.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate is created in the constructor, so getDelegate never returns null.
        mDelegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }
}
