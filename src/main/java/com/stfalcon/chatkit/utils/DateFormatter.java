/*
 * Formats a date with a named pattern in the device locale; TIME gives 24-hour "HH:mm", for
 * example 18:30. A new SimpleDateFormat per call means no formatter instance is shared between
 * callers.
 */
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(Date date, Template template) {
        return new SimpleDateFormat(template.pattern, Locale.getDefault()).format(date);
    }

    public enum Template {
        TIME("HH:mm");

        private final String pattern;

        Template(String pattern) {
            this.pattern = pattern;
        }
    }
}
