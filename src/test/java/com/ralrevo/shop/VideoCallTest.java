/*
 * Exercises video calling between the app, logged in as user 1001, and a CallPeer logged in as
 * 1002, through a local CallServer backed by an ApiServer. Each test starts from reset state with
 * both servers running and the login set. tearDown destroys the WebSocketUtil singleton before
 * closing the peer and the servers. Peer messages are read by type with mPeer.last, and started
 * activities are found by draining Robolectric's started-activity queue. Popups are driven by
 * clicking a view found by its text, and every asynchronous effect is polled with waitFor. The
 * tests cover placing, answering, rejecting and hanging up calls, gifts, a second login and a
 * reconnect.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.WebSocketBean;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.activity.VideoChatActivity;
import com.pelbelia.jpush.utils.JMRtcManager;
import com.pelbelia.jpush.utils.WebSocketUtil;
import com.pelbelia.main.activity.MainActivity;
import com.pelbelia.main.activity.NewLoginActivity;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ApiServer;
import standin.CallServer;

/** The call-signalling socket and the call screen, with user 1002 on another phone (CallPeer). */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private ApiServer mApi;
    private CallServer mCalls;
    /**
     * Replaced in the reconnect test, so tearDown closes whichever peer is current.
     */
    private CallPeer mPeer;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        mApi = AppTestSupport.startServer();
        mCalls = AppTestSupport.startCallServer(mApi);
        // This is the app's own login as 1001; the peer logs in separately as the other party.
        CommonAppConfig.getInstance().setLoginInfo("1001", "tk_1001_f3a9", "c_88", "t_1001", true);
        mPeer = CallPeer.login("1002", "tk_1002_7be2");
    }

    @After
    public void tearDown() throws Exception {
        // The socket singleton is destroyed before the servers stop, so each test's MainActivity
        // opens its own connection.
        WebSocketUtil.getInstance().destory();
        mPeer.close();
        mCalls.stop(1000);
        mApi.stop();
    }

    /** The main screen of a logged-in user; returns once its call socket has logged in. */
    private MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup returns before the socket has connected, so the test waits until the call server
        // lists 1001 as online.
        AppTestSupport.waitFor(() -> mCalls.isOnline("1001"));
        return main;
    }

    private static void grantCameraAndMic() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Answers the activity's pending permission request with "granted"; returns what was asked. */
    private static List<String> grantRequested(Activity activity) throws Exception {
        // The request is made asynchronously, for example after a popup click, so the test waits
        // for it to be recorded.
        AppTestSupport.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow first lets later permission checks pass. The fresh int array is
        // all zeros, which is PERMISSION_GRANTED for every entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        return java.util.Arrays.asList(request.requestedPermissions);
    }

    /**
     * Drains the application's started-activity queue until an intent for the given class appears,
     * discarding any others on the way. found[0] carries the match out of the lambda.
     */
    private static Intent nextStarted(Class<?> activity) throws Exception {
        Intent[] found = new Intent[1];
        AppTestSupport.waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component are skipped.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A call from the peer; returns the incoming call screen that the app opens. */
    private VideoChatActivity incomingCall() throws Exception {
        // uid is the caller and pid the callee. The app answers by starting the incoming call
        // screen, which is then built from that intent.
        mPeer.send("videoCall", "uid", "1002", "pid", "1001");
        return Robolectric.buildActivity(VideoChatActivity.class, nextStarted(VideoChatActivity.class)).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. contentEquals
     * compares against any CharSequence, styled text included.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the button with this text in the popup that is showing. */
    private static void clickInDialog(String text) throws Exception {
        // Popups appear after asynchronous events, so the test waits until the latest dialog is
        // showing and contains the text.
        AppTestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
        });
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /**
     * Reads data.<object>.<key> from a message. It throws if either level is missing.
     */
    private static String data(JSONObject message, String object, String key) {
        return message.getJSONObject("data").getJSONObject(object).getString(key);
    }

    @Test
    public void socketLogsInAndACallToThePeerOpensTheOutgoingScreenAfterItsConfirm() throws Exception {
        MainActivity main = startMain();
        // Camera and microphone are not granted here, so callVideo first shows the permission
        // popup. Only after the grant is videoCall sent and the outgoing screen started.
        WebSocketUtil.getInstance().callVideo(main, "1002");
        clickInDialog("去授权");
        grantRequested(main);
        AppTestSupport.waitFor(() -> mPeer.last("videoCall") != null);
        assertEquals("1001", data(mPeer.last("videoCall"), "call_info", "uid"));
        Intent call = nextStarted(VideoChatActivity.class);
        assertEquals("ACTION_OUTGOING_CALL", call.getStringExtra("callAction"));
        WebSocketBean bean = call.getParcelableExtra("data");
        assertEquals("1002", bean.getPid());
        // The outgoing screen's room id must be the same room id that the peer received.
        assertEquals(data(mPeer.last("videoCall"), "call_info", "room_id"), bean.getRoom_id());
    }

    @Test
    public void answeredCallShowsBothStreamsSwitchesCameraFollowsAndMinimizes() throws Exception {
        grantCameraAndMic();
        startMain();
        VideoChatActivity call = incomingCall();
        assertEquals(View.VISIBLE, call.findViewById(R.id.income_view).getVisibility());
        // the caller's phone joins the room and publishes, as its own call screen does
        List<String> seenByPeer = new CopyOnWriteArrayList<>();
        // A second engine in the same process joins the room as the caller and records each stream
        // update as type:streamID, for example ADD:1001 once the app publishes. The list is a
        // CopyOnWriteArrayList because the callback and waitFor may run on different threads.
        ZegoExpressEngine peer = ZegoExpressEngine.createEngine(new ZegoEngineProfile(), new IZegoEventHandler() {
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType type, ArrayList<ZegoStream> streams, org.json.JSONObject extended) {
                for (ZegoStream stream : streams) {
                    seenByPeer.add(type + ":" + stream.streamID);
                }
            }
        });
        String room = data(mPeer.last("videoCall"), "call_info", "room_id");
        peer.loginRoom(room, new ZegoUser("1002"), new ZegoRoomConfig());
        peer.startPublishingStream("1002");

        // Answering must send answer to the peer, publish stream 1001 and show the in-call view.
        call.findViewById(R.id.rc_voip_call_hang_answer).performClick();
        AppTestSupport.waitFor(() -> mPeer.last("answer") != null && seenByPeer.contains("ADD:1001")
                && call.findViewById(R.id.calling_below_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, call.findViewById(R.id.income_view).getVisibility());

        // useFrontCamera is static and may be left changed by earlier tests, so the click is
        // checked against its value before the click.
        boolean front = JMRtcManager.useFrontCamera;
        call.findViewById(R.id.iv_calling_switch_caramel).performClick();
        assertEquals(!front, JMRtcManager.useFrontCamera);

        call.findViewById(R.id.btn_follow).performClick();
        AppTestSupport.waitFor(() -> mApi.isFollowing("1001", "1002"));

        call.showOnGoingNotification("通话中", "点击回到通话");
        // The ongoing-call notification is read under id 4000. Its content intent must resume this
        // call's room.
        Notification ongoing = shadowOf((NotificationManager) call.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(4000);
        Intent resume = shadowOf(ongoing.contentIntent).getSavedIntent();
        assertEquals(VideoChatActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("ACTION_RESUME_CALL", resume.getStringExtra("callAction"));
        assertEquals(room, ((WebSocketBean) resume.getParcelableExtra("data")).getRoom_id());

        // Overlay drawing is allowed, so minimizing adds the floating button as a window.
        ShadowSettings.setCanDrawOverlays(true);
        call.findViewById(R.id.rc_voip_call_minimize).performClick();
        ShadowWindowManagerImpl windows = Shadow.extract(call.getApplication().getSystemService(Context.WINDOW_SERVICE));
        View floating = null;
        // Keeps the last window view with id btn_floating. If there is none, floating stays null
        // and the click below throws.
        for (View view : windows.getViews()) {
            floating = view.getId() == R.id.btn_floating ? view : floating;
        }
        floating.performClick();
        Intent back = nextStarted(VideoChatActivity.class);
        // The floating button brings the existing call screen to the front and removes itself. The
        // call screen does not finish.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertFalse(windows.getViews().contains(floating));
        assertFalse(call.isFinishing());
        peer.logoutRoom(room);
    }

    /** The app's own ping, as its 25 s timer sends it; returns once the answer has reached the app. */
    private static void pingAnswered() throws Exception {
        // The count is taken before sending, so that only a new ping answer ends the wait.
        long before = pingAnswers();
        WebSocketUtil.getInstance().send(WebSocketBean.createJson(WebSocketBean.TYPE_PING));
        AppTestSupport.waitFor(() -> pingAnswers() > before);
    }

    private static long pingAnswers() {
        // A ping answer is recognised by the app's log line for an incoming message whose JSON
        // begins with type ping.
        return ShadowLog.getLogsForTag("极光IM").stream().filter(l -> l.msg.startsWith("onMessage ----{\"type\":\"ping\"")).count();
    }

    /** The permission popup answers the call that opened it, though a ping answer came in meanwhile. */
    @Test
    public void incomingCallWithoutCameraAndMicAsksForThemOrRejects() throws Exception {
        MainActivity main = startMain();
        // Sent directly rather than through incomingCall: without camera and microphone the app
        // shows the permission popup first.
        mPeer.send("videoCall", "uid", "1002", "pid", "1001");
        AppTestSupport.waitFor(() -> mPeer.last("videoCall") != null);
        // A ping answer arrives before the popup is clicked; the popup must still answer this
        // call.
        pingAnswered();
        clickInDialog("拒接");
        AppTestSupport.waitFor(() -> mPeer.last("hangup") != null);
        // Rejecting must send hangup carrying the app's own id.
        assertEquals("1001", mPeer.last("hangup").getJSONObject("data").getString("hangup_id"));

        JSONObject first = mPeer.last("videoCall");
        mPeer.send("videoCall", "uid", "1002", "pid", "1001");
        // The wait ends once last returns a different object from the first call's message,
        // meaning the second call has arrived.
        AppTestSupport.waitFor(() -> mPeer.last("videoCall") != first);
        pingAnswered();
        clickInDialog("去授权");
        // Granting after the second call opens the incoming call screen for that call's room.
        assertTrue(grantRequested(main).contains(Manifest.permission.CAMERA));
        Intent call = nextStarted(VideoChatActivity.class);
        assertEquals("ACTION_INCOMING_CALL", call.getStringExtra("callAction"));
        WebSocketBean bean = call.getParcelableExtra("data");
        assertEquals("1002", bean.getPid());
        assertEquals(data(mPeer.last("videoCall"), "call_info", "room_id"), bean.getRoom_id());
    }

    @Test
    public void hangUpAsksToConfirmThenClosesAndTellsThePeer() throws Exception {
        grantCameraAndMic();
        WebSocketUtil.getInstance().callVideo(startMain(), "1002");
        VideoChatActivity call = Robolectric.buildActivity(VideoChatActivity.class, nextStarted(VideoChatActivity.class)).setup().get();
        // Both hang-up buttons ask for confirmation; cancelling keeps the call open.
        call.findViewById(R.id.rc_voip_call_hang_up).performClick();
        clickInDialog("取消");
        assertFalse(call.isFinishing());
        call.findViewById(R.id.btn_calling_hang_up).performClick();
        clickInDialog("确认结束");
        assertTrue(call.isFinishing());
        // After confirmation the screen finishes, the peer receives hangup and the end-of-call
        // toast shows.
        AppTestSupport.waitFor(() -> mPeer.last("hangup") != null && "通话已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", mPeer.last("hangup").getJSONObject("data").getString("hangup_id"));
        // the socket still takes calls after its own hang-up message (no chat screen listens)
        incomingCall();
    }

    @Test
    public void sentGiftReachesThePeerAndThePeersGiftIsShown() throws Exception {
        grantCameraAndMic();
        startMain();
        VideoChatActivity call = incomingCall();
        // The gift panel's list fills from the server, so the test waits until all three items are
        // present.
        call.findViewById(R.id.iv_calling_gift).performClick();
        ListView[] list = new ListView[1];
        AppTestSupport.waitFor(() -> {
            DialogFragment panel = (DialogFragment) call.getSupportFragmentManager().findFragmentByTag("LiveGiftDialogFragment");
            list[0] = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.gift_list);
            return list[0] != null && list[0].getCount() == 3;
        });
        // Picking the first item sends a gift message carrying both the gift info and the sender's
        // info to the peer.
        list[0].performItemClick(null, 0, 0);
        AppTestSupport.waitFor(() -> mPeer.last("gift") != null);
        assertEquals("玫瑰", data(mPeer.last("gift"), "gift_info", "giftname"));
        assertEquals("小鹿", data(mPeer.last("gift"), "u_inof", "user_nicename"));

        // The peer sends one of gift 3, which is shown in gift_group_1 as a line with the sender,
        // the gift name and the count.
        mPeer.send("gift", "uid", "1002", "pid", "1001", "gift_id", 3, "num", 1);
        ViewGroup group = call.findViewById(R.id.gift_group_1);
        AppTestSupport.waitFor(() -> group.getVisibility() == View.VISIBLE);
        assertEquals("阿木 送出 跑车 x1", ((TextView) group.getChildAt(0)).getText().toString());
    }

    @Test
    public void secondLoginOfTheSameUserLogsTheFirstOut() throws Exception {
        startMain();
        // A second connection logging in as 1001 must log the app out and open the login screen.
        CallPeer again = CallPeer.login("1001", "tk_1001_f3a9");
        AppTestSupport.waitFor(() -> !CommonAppConfig.getInstance().isLogin());
        nextStarted(NewLoginActivity.class);
        again.close();
    }

    @Test
    public void callPlacedWhileTheSocketIsDownIsSentAfterTheReconnect() throws Exception {
        grantCameraAndMic();
        MainActivity main = startMain();
        // Stopping the call server closes the socket; the call is placed only after the app logs
        // onClose.
        mCalls.stop(1000);
        AppTestSupport.waitFor(() -> ShadowLog.getLogsForTag("极光IM").stream().anyMatch(l -> l.msg.contains("onClose")));
        WebSocketUtil.getInstance().callVideo(main, "1002");
        // A new server and peer come up, and the videoCall placed while offline must reach the
        // peer once the app reconnects.
        mCalls = AppTestSupport.startCallServer(mApi);
        mPeer = CallPeer.login("1002", "tk_1002_7be2");
        AppTestSupport.waitFor(() -> mPeer.last("videoCall") != null);
        assertEquals("1001", data(mPeer.last("videoCall"), "call_info", "uid"));
    }
}
