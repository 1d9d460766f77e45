/*
 * Exercises the live room's socket client against a local socket server, once through
 * LiveAudienceActivity and once by driving SocketClient directly with a recording listener. A
 * second socket.io client, user 1002, joins the same room as another phone would: broadcast pushes
 * entries into the room, and everything the room sends back is collected in mAnchorHeard. setUp
 * resets state, gives the media player shadow a 60-second duration for any source, starts the API
 * server and the live socket server built on it, and logs user 1001 in; tearDown closes the extra
 * client before stopping both servers.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.jpush.socket.SocketClient;
import com.pelbelia.jpush.socket.SocketMessageListener;
import com.pelbelia.live.R;
import com.pelbelia.live.activity.LiveAudienceActivity;
import com.pelbelia.live.presenter.CheckLivePresenter;
import com.pelbelia.live.utils.LiveStorge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import standin.ApiServer;
import standin.LiveSocketServer;

/** The live room's socket client, through the live room screen and on its own. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private ApiServer mServer;
    private LiveSocketServer mLiveSocket;
    private Socket mAnchor;
    /**
     * Socket.io runs event callbacks on its own thread while the test thread reads the list, so a
     * copy-on-write list is used.
     */
    private final List<String> mAnchorHeard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        mServer = AppTestSupport.startServer();
        mLiveSocket = AppTestSupport.startLiveSocket(mServer);
        CommonAppConfig.getInstance().setLoginInfo("1001", "tk_1001_f3a9", "c_88", "5001", true);
    }

    @After
    public void tearDown() {
        if (mAnchor != null) {
            mAnchor.close();
        }
        mLiveSocket.stop();
        mServer.stop();
    }

    /** A second socket.io client (user 1002) in the room of the url, as another phone would be. */
    private void joinAsSecondClient(String socketUrl) throws Exception {
        IO.Options opts = new IO.Options();
        // forceNew makes socket.io open a fresh manager instead of reusing one cached for the same
        // URL, so this client never shares a connection with the app's own socket.
        opts.forceNew = true;
        mAnchor = IO.socket(socketUrl, opts);
        // Events are kept as text: conn with its argument array, so a successful login reads conn
        // ["ok"], and each broadcastingListen payload in its string form.
        mAnchor.on("conn", args -> mAnchorHeard.add("conn " + args[0]));
        mAnchor.on("broadcastingListen", args -> mAnchorHeard.add(String.valueOf(args[0])));
        // Login is emitted from the connect handler so it is sent only once the transport is up;
        // the JSONException that put may throw is rethrown unchecked because the listener cannot
        // throw checked exceptions.
        mAnchor.on(Socket.EVENT_CONNECT, args -> {
            try {
                mAnchor.emit("loginVidoeCall", new JSONObject().put("uid", "1002").put("token", "tk_1002_7be2"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        mAnchor.connect();
        // Waiting for the ok reply ensures the second client is logged into the room before any
        // broadcast is sent.
        AppTestSupport.waitFor(() -> mAnchorHeard.contains("conn [\"ok\"]"));
    }

    private void broadcast(String entry) throws Exception {
        // An entry beginning with "{" is parsed and sent as the single element of a msg array in a
        // JSON object; anything else, such as "stopplay" or "not json", goes out as a raw string.
        mAnchor.emit("broadcast", entry.startsWith("{") ? new JSONObject("{\"msg\":[" + entry + "]}") : entry);
    }

    private static String socketUrl(String liveUid) {
        return com.pelbelia.common.utils.WordUtil.getString(com.ralrevo.shop.R.string.live_socket_url) + "/?liveuid=" + liveUid;
    }

    @Test
    public void liveRoomConnectsShowsBroadcastsSendsAndClosesOnStopplay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LiveBean live = new LiveBean();
        live.setUid("2001");
        live.setTitle("春季彩妆试色");
        LiveStorge.getInstance().put("liveSquare", Arrays.asList(live));
        // watchLive finishes asynchronously and starts the room from the application context, so
        // the intent is awaited there and then used to build LiveAudienceActivity.
        new CheckLivePresenter(app).watchLive(live, "liveSquare", 0);
        AppTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<LiveAudienceActivity> controller = Robolectric.buildActivity(LiveAudienceActivity.class, intent);
        LiveAudienceActivity room = controller.setup().get();
        ListAdapter lines = ((ListView) room.findViewById(R.id.list)).getAdapter();
        AppTestSupport.waitFor(() -> lines.getCount() > 0);
        // The first line on the room's list records the outcome of its own connect.
        assertEquals("onConnect true", lines.getItem(0));

        joinAsSecondClient(intent.getStringExtra("socketUrl"));
        broadcast("{\"_method_\":\"setAdmin\",\"ct\":\"阿木 被设为管理员\",\"touid\":\"1002\",\"action\":1}");
        broadcast("{\"_method_\":\"SendGift\",\"ct\":\"{\\\"giftname\\\":\\\"玫瑰\\\",\\\"giftcount\\\":3}\",\"uname\":\"阿木\"}");
        // a PK gift for this room's anchor (2001)
        broadcast("{\"_method_\":\"SendGift\",\"ct\":\"{\\\"giftname\\\":\\\"跑车\\\",\\\"giftcount\\\":1}\",\"uname\":\"阿木\",\"ifpk\":1,\"roomnum\":\"2001\",\"pktotal1\":300,\"pktotal2\":120}");
        broadcast("{\"_method_\":\"light\"}");
        broadcast("{\"_method_\":\"disconnect\",\"ct\":\"{\\\"id\\\":\\\"1002\\\",\\\"user_nicename\\\":\\\"阿木\\\"}\"}");
        // Eight lines in all: the connect line plus seven from five broadcasts, because setAdmin
        // yields both a chat line and an onSetAdmin line, and the PK gift yields a gift line plus
        // a PK line with both totals, 300:120.
        AppTestSupport.waitFor(() -> lines.getCount() == 8);
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            shown.add((String) lines.getItem(i));
        }
        assertEquals(Arrays.asList("onChat 阿木 被设为管理员", "onSetAdmin 1002 1", "onSendGift 阿木 玫瑰 x3",
                "onSendGift 阿木 跑车 x1", "onSendGiftPk 300:120", "onLight",
                "onLeaveRoom 阿木"), shown);

        ((EditText) room.findViewById(R.id.edit)).setText("你好");
        room.findViewById(R.id.btn_send).performClick();
        // Tapping send makes the room emit a SendMsg, which reaches the second client as a
        // broadcastingListen payload carrying the typed text.
        AppTestSupport.waitFor(() -> mAnchorHeard.stream().anyMatch(s -> s.contains("SendMsg") && s.contains("你好")));

        // The raw stopplay string makes the room finish; destroy then runs the rest of its
        // lifecycle.
        broadcast("stopplay");
        AppTestSupport.waitFor(room::isFinishing);
        controller.destroy();
    }

    /**
     * Builds the listener as a dynamic proxy that records each callback as its method name plus
     * Arrays.toString of its arguments, or the bare name when there are none. connect returns once
     * the first callback, the login result, has been recorded.
     */
    private static SocketClient connect(List<String> calls) throws Exception {
        SocketClient client = new SocketClient(socketUrl("2003"), (SocketMessageListener) Proxy.newProxyInstance(
                LiveRoomTest.class.getClassLoader(), new Class<?>[]{SocketMessageListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
        client.connect("2003");
        AppTestSupport.waitFor(() -> !calls.isEmpty());
        return client;
    }

    @Test
    public void loginResultAndEachBroadcastMethodReachItsListenerCallABadEntryStopsNoOther() throws Exception {
        // With a wrong token the only callback is a failed onConnect, and the client is
        // disconnected straight away.
        CommonAppConfig.getInstance().setLoginInfo("1001", "wrong", "", "", false);
        List<String> refused = new CopyOnWriteArrayList<>();
        connect(refused).disConnect();
        assertEquals(Arrays.asList("onConnect[false]"), refused);

        CommonAppConfig.getInstance().setLoginInfo("1001", "tk_1001_f3a9", "c_88", "5001", false);
        List<String> calls = new CopyOnWriteArrayList<>();
        SocketClient client = connect(calls);
        joinAsSecondClient(socketUrl("2003"));
        // With onConnect already recorded, the six broadcasts add four calls: "not json" is
        // skipped, ConnectVideo action 2 aimed at 1002 gives nothing to user 1001, and action 3
        // aimed at 1001 becomes onAnchorRefuseLinkMic; a bad or unrelated entry does not stop the
        // ones after it.
        broadcast("not json");
        broadcast("{\"_method_\":\"goodsLiveShow\",\"action\":0}");
        broadcast("{\"_method_\":\"updateVotes\",\"uid\":\"2003\",\"votes\":\"10\",\"isfirst\":1}");
        broadcast("{\"_method_\":\"ConnectVideo\",\"action\":2,\"touid\":\"1002\"}");
        broadcast("{\"_method_\":\"ConnectVideo\",\"action\":3,\"touid\":\"1001\"}");
        broadcast("{\"_method_\":\"LivePK\",\"action\":9,\"win_uid\":\"2003\"}");
        AppTestSupport.waitFor(() -> calls.size() == 5);
        assertEquals(Arrays.asList("onConnect[true]", "onLiveGoodsShow[null]", "onUpdateVotes[2003, 10, 1]",
                "onAnchorRefuseLinkMic", "onLinkMicPkEnd[2003]"), calls);

        // After disConnect, the light broadcast still reaches the second client, which proves it
        // was sent, yet the call count stays at 5.
        client.disConnect();
        broadcast("{\"_method_\":\"light\"}");
        AppTestSupport.waitFor(() -> mAnchorHeard.stream().anyMatch(s -> s.contains("light")));
        assertEquals(5, calls.size());
    }
}
