/*
 * Starts the API, call and live-socket servers, launches MainActivity and waits for the app
 * config. It then prints each tab's label, whether it is shown and its WebView's loaded URL, along
 * with the live classes, and renders the window into a 480×800 PNG. Native graphics mode lets
 * drawing into a Bitmap produce real pixels. findWebView is also used by MainScreenTest.
 */
package com.ralrevo.shop;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.ApiServer;
import standin.CallServer;
import standin.LiveSocketServer;

/**
 * The start runner (README: mvn -B test -Dtest=StartApp): starts the server stand-ins on 127.0.0.1,
 * launches the manifest's launcher activity, prints what the screen holds and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = AppTestSupport.startServer();
        // The call and live-socket servers are built on the API server, so it is started first.
        CallServer calls = AppTestSupport.startCallServer(server);
        LiveSocketServer live = AppTestSupport.startLiveSocket(server);
        // The servers are stopped in finally, in reverse order of starting, even when a step
        // throws.
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestSupport.waitFor(() -> CommonAppConfig.getInstance().getConfig() != null);
            ViewGroup tabBar = activity.findViewById(com.pelbelia.main.R.id.tab_bar);
            ViewGroup container = activity.findViewById(com.pelbelia.main.R.id.container);
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                // A tab is marked "(shown)" when its container page is visible. Each tab's index
                // is matched to the container child at the same index.
                System.out.println("tab " + i + ": " + ((TextView) tabBar.getChildAt(i)).getText()
                        + (container.getChildAt(i).getVisibility() == View.VISIBLE ? " (shown) " : " ")
                        + shadowOf(findWebView(container.getChildAt(i))).getLastLoadedUrl());
            }
            System.out.println("live classes from the app config: "
                    + com.alibaba.fastjson.JSON.toJSONString(CommonAppConfig.getInstance().getConfig().getLiveClass()));
            // The decor view is measured and laid out at exactly 480×800, the bitmap's size, so
            // that the drawing fills the whole image.
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory. FileOutputStream throws if the target
            // directory does not exist there.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        } finally {
            live.stop();
            calls.stop(1000);
            server.stop();
        }
    }

    /**
     * Depth-first search that returns the first WebView at or below view, in child order. It
     * returns null when there is none, for example for a plain TextView.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = findWebView(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
