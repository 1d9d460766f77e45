/*
 * Resolves string resources through the application context, so no Activity is needed.
 */
package com.pelbelia.common.utils;

import com.pelbelia.common.CommonAppContext;

public class WordUtil {

    public static String getString(int res) {
        return CommonAppContext.getInstance().getString(res);
    }
}
