/*
 * Starts MainActivity against a fresh ApiServer and checks its tab layout. There must be four
 * tab-bar children and one container child per tab, each holding a WebView loaded from the host
 * resource plus the matching main_tab_paths entry, with only the first page visible. The test then
 * waits for the app config from the server. It shows that a tab click and NavigationEvent posts on
 * the default EventBus switch the visible page or hide the tab bar.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.event.NavigationEvent;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** The application and the launcher start; the main screen shows its tabs of web pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ApiServer mServer;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        mServer = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void launcherShowsOneWebPagePerTabAndFollowsNavigation() throws Exception {
        // Confirms Robolectric built the manifest's application class, so app-level setup ran
        // before the activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonAppContext);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabBar = activity.findViewById(com.pelbelia.main.R.id.tab_bar);
        ViewGroup container = activity.findViewById(com.pelbelia.main.R.id.container);
        String[] paths = activity.getResources().getStringArray(com.pelbelia.main.R.array.main_tab_paths);
        assertEquals(4, tabBar.getChildCount());
        assertEquals("首页", ((TextView) tabBar.getChildAt(0)).getText().toString());
        for (int i = 0; i < paths.length; i++) {
            // The WebView may sit anywhere inside the container child, so StartApp.findWebView
            // searches for it. Page i must have loaded the host followed by paths[i].
            assertEquals(WordUtil.getString(R.string.host) + paths[i],
                    shadowOf(StartApp.findWebView(container.getChildAt(i))).getLastLoadedUrl());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, container.getChildAt(i).getVisibility());
        }
        // The config is fetched after setup, so it is polled for and not read at once.
        AppTestSupport.waitFor(() -> CommonAppConfig.getInstance().getConfig() != null);
        assertTrue(CommonAppConfig.getInstance().getConfig().getLiveClass().size() > 0);

        // Clicking the fourth tab shows only its page; the first page is hidden.
        tabBar.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, container.getChildAt(3).getVisibility());
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());

        // NavigationEvent(false) hides the tab bar. A later event that names a tab shows the bar
        // again and switches to that tab, here index 1.
        EventBus.getDefault().post(new NavigationEvent(false));
        assertEquals(View.GONE, tabBar.getVisibility());
        EventBus.getDefault().post(new NavigationEvent().setTabbar("1"));
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
        assertEquals(View.GONE, container.getChildAt(3).getVisibility());
        // A tab value that names no tab leaves the current page, tab 1, shown.
        EventBus.getDefault().post(new NavigationEvent().setTabbar("not a tab"));
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
    }
}
