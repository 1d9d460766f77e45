/*
 * Checks LiveSquareActivity against the local API server: the tab strip built from the app config,
 * a ViewPager2 page of lives per tab, opening a live room, the login gate, full-screen replay, and
 * a live the API reports as ended. setUp clears the cached config and fetches it again before
 * starting the activity, so the tabs come from the server's answer, and it builds the activity
 * from the intent that LiveSquareActivity.forward starts. Pages load their lists asynchronously,
 * so the helpers wait for a non-empty adapter and then lay the list out by hand so that rows can
 * be tapped.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.live.activity.LiveAudienceActivity;
import com.pelbelia.main.activity.LiveSquareActivity;
import com.pelbelia.main.activity.NewLoginActivity;
import com.pelbelia.main.adapter.LiveListAdapter;
import com.pelbelia.main.http.MainHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;
import xyz.doikki.videoplayer.player.VideoView;

/** The live square (tabs from the app config, a page of lives per class, replay, check, login). */
@RunWith(RobolectricTestRunner.class)
public class LiveSquareTest {

    private ApiServer mServer;
    private LiveSquareActivity mActivity;
    private ViewPager2 mPager;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        // the host's media player knows no stream until it is told how long one plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        mServer = AppTestSupport.startServer();
        // Clearing the config first makes the wait below end only once getConfig has stored a
        // fresh one.
        CommonAppConfig.getInstance().setConfig(null);
        MainHttpUtil.getConfig();
        AppTestSupport.waitFor(() -> CommonAppConfig.getInstance().getConfig() != null);
        Application app = RuntimeEnvironment.getApplication();
        LiveSquareActivity.forward(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(LiveSquareActivity.class, intent).setup().get();
        mPager = mActivity.findViewById(com.pelbelia.main.R.id.view_pager);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Marks user 1001 as logged in; tests that skip this run logged out.
     */
    private static void login() {
        CommonAppConfig.getInstance().setLoginInfo("1001", "tk_1001_f3a9", "c_88", "5001", true);
    }

    /** Shows page i and returns its list once loaded. */
    private RecyclerView page(int i) throws Exception {
        // The false flag switches pages without a smooth scroll.
        mPager.setCurrentItem(i, false);
        return shown(i);
    }

    /** Page i's list once loaded. */
    private RecyclerView shown(int i) throws Exception {
        AppTestSupport.waitFor(() -> {
            RecyclerView rv = list(i);
            return rv != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView rv = list(i);
        // Measuring and laying out at 480x800 binds view holders for the visible rows, which tap
        // needs from findViewHolderForAdapterPosition.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private RecyclerView list(int i) {
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which by
        // default is its position, so "f2" is page 2. The method returns null while the fragment
        // or its view is missing, which shown's wait treats as not loaded yet.
        androidx.fragment.app.Fragment f = mActivity.getSupportFragmentManager().findFragmentByTag("f" + i);
        return f == null || f.getView() == null ? null : f.getView().findViewById(com.pelbelia.main.R.id.recyclerView);
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (LiveBean bean : ((LiveListAdapter) rv.getAdapter()).getList()) {
            out.add(bean.getTitle());
        }
        return out;
    }

    private static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private ViewGroup tabs() {
        ViewGroup indicator = mActivity.findViewById(com.pelbelia.main.R.id.indicator);
        // The indicator's first child holds the tab container as its own first child; the tabs are
        // that container's children.
        return (ViewGroup) ((ViewGroup) indicator.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void tabsPagesAndWatchingALive() throws Exception {
        login();
        ViewGroup tabs = tabs();
        // Three tabs come from the config, and the first starts selected in the global colour.
        assertEquals(3, tabs.getChildCount());
        assertEquals("服饰", ((TextView) tabs.getChildAt(1)).getText().toString());
        int selected = ContextCompat.getColor(mActivity, com.pelbelia.mall.R.color.global);
        int normal = ContextCompat.getColor(mActivity, com.pelbelia.mall.R.color.gray3);
        assertEquals(selected, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        // Clicking a tab both moves the pager and swaps the selected and normal text colours.
        tabs.getChildAt(2).performClick();
        assertEquals(2, mPager.getCurrentItem());
        assertEquals(List.of("夏装穿搭", "春季彩妆试色"), titles(shown(2)));
        assertEquals(selected, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(normal, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        assertEquals(List.of("夏装穿搭"), titles(page(1)));
        // Page 2 shown again after page 1 still holds both lives, shows its tip view, and keeps
        // its tab selected.
        RecyclerView empty = page(2);
        assertEquals(List.of("夏装穿搭", "春季彩妆试色"), titles(empty));
        assertEquals(View.VISIBLE, ((View) empty.getParent()).findViewById(com.pelbelia.main.R.id.tip).getVisibility());
        assertEquals(selected, ((TextView) tabs.getChildAt(2)).getCurrentTextColor());

        RecyclerView first = page(0);
        assertEquals(List.of("春季彩妆试色", "护肤小课堂（回放）"), titles(first));
        // Tapping page 0's first live starts LiveAudienceActivity asynchronously, with a pull URL
        // on the local server for uid 2001 and a socket URL built on R.string.live_socket_url.
        tap(first, 0);
        AppTestSupport.waitFor(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        Intent room = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(mServer.baseUrl() + "/live/2001.flv", room.getStringExtra("pull"));
        assertTrue(room.getStringExtra("socketUrl").startsWith(WordUtil.getString(R.string.live_socket_url)));
    }

    @Test
    public void loggedOutTapOpensTheLogin() throws Exception {
        // Logged out, the tap opens the login screen from the application context instead of a
        // room.
        tap(page(0), 0);
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replayPlaysFullscreenAndBackLeavesFullscreenFirst() throws Exception {
        login();
        // Row 1 on page 0 is the replay entry, which plays in full screen.
        tap(page(0), 1);
        // mVideoView is private, so it is read by reflection.
        Field field = LiveSquareActivity.class.getDeclaredField("mVideoView");
        field.setAccessible(true);
        VideoView player = (VideoView) field.get(mActivity);
        assertTrue(player.isFullScreen());
        // The first back only leaves full screen and restores portrait; the second finishes the
        // activity.
        mActivity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(mActivity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mActivity.getRequestedOrientation());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aLiveThatEndedShowsTheApiMessage() throws Exception {
        login();
        LiveBean ended = new LiveBean();
        ended.setUid("2004");
        // The API answers uid 2004 as ended, so its message is shown as a toast and no room is
        // started.
        mActivity.watchLive(ended, 0, 0, "服饰");
        AppTestSupport.waitFor(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }
}
