/*
 * Removes a view from its parent ViewGroup. A null view, or one without a ViewGroup parent, is
 * left alone.
 */
package com.pelbelia.common.utils;

import android.view.View;
import android.view.ViewGroup;

public class Utils {

    /**
     * 把View从它的父布局里移除
     */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
