/*
 * Small string and time helpers: a blank test that treats whitespace as empty, a seconds-to-clock
 * formatter and a test for short signed integers.
 */
package com.stfalcon.chatkit.utils;

import java.util.Locale;

public class CommonUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * 秒数转成 mm:ss，一小时以上为 hh:mm:ss
     */
    public static String time2Str(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        // Example: 3725 gives h=1, m=2, s=5 and "01:02:05"; 65 gives "01:05". Locale.US keeps the
        // digits ASCII.
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static boolean isInteger(String s) {
        // At most nine digits, so any accepted string fits in an int. "65" passes; "1分钟" and ""
        // fail.
        return s != null && s.matches("-?\\d{1,9}");
    }
}
