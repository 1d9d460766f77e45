package com.ralrevo.shop;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.LiveSocketServer;
import standin.CallServer;

/**
 * Test helpers: the backend stand-in on the port of the host setting, a fresh EventBus and login
 * state for each test (Robolectric keeps static state between tests), and a bounded wait.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static ApiServer startServer() throws Exception {
        ApiServer server = new ApiServer(Uri.parse(WordUtil.getString(R.string.host)).getPort(), "stubs/server/data.json");
        server.setLiveSocketPort(Uri.parse(WordUtil.getString(R.string.live_socket_url)).getPort());
        server.start();
        return server;
    }

    /** The live-room socket.io stand-in on the port of the live_socket_url setting. */
    public static LiveSocketServer startLiveSocket(ApiServer api) {
        LiveSocketServer server = new LiveSocketServer(Uri.parse(WordUtil.getString(R.string.live_socket_url)).getPort(), api);
        server.start();
        return server;
    }

    /** The call-signalling stand-in on the port of the call_socket_url setting. */
    public static CallServer startCallServer(ApiServer api) {
        CallServer server = new CallServer(Uri.parse(WordUtil.getString(R.string.call_socket_url)).getPort(), api);
        server.start();
        return server;
    }

    public static void resetState() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        CommonAppConfig.getInstance().clearLoginInfo();
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
