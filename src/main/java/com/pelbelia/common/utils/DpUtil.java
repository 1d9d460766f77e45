/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 28.
 */
package com.pelbelia.common.utils;

import com.pelbelia.common.CommonAppContext;

public class DpUtil {

    public static int dp2px(int dp) {
        return (int) (dp * CommonAppContext.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
