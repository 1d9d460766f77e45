// Stand-in for the ZEGO example's AppLogger (not served here): keeps the log lines that LogView shows.
package im.zego.commontools.logtools;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppLogger {

    private static final String TAG = "AppLogger";
    private static final AppLogger INSTANCE = new AppLogger();

    private final StringBuilder mLines = new StringBuilder();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void callApi(String format, Object... args) {
        add("[API] ", format, args);
    }

    public void receiveCallback(String format, Object... args) {
        add("[CALLBACK] ", format, args);
    }

    public void success(String format, Object... args) {
        add("[SUCCESS] ", format, args);
    }

    public void fail(String format, Object... args) {
        add("[FAIL] ", format, args);
    }

    private synchronized void add(String kind, String format, Object... args) {
        String line = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + " " + kind + String.format(format, args);
        Log.i(TAG, line);
        mLines.append(line).append('\n');
    }

    synchronized String text() {
        return mLines.toString();
    }
}
