// Stand-in for AgentWeb's BaseIndicatorView (not served here): the loading indicator over the WebView's top.
package com.just.agentweb;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, 6);
    }
}
