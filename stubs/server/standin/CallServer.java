// Stand-in for the call-signalling WebSocket server: login, ping, videoCall, answer, hangup, gift and offline, on 127.0.0.1.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Users log in with the uid and token of the backend stand-in; a call is a room of its caller and
 * callee. Every message that the app reads is built here from the request and the users' data.
 */
public class CallServer extends WebSocketServer {

    private final ApiServer mApi;
    private final Map<String, WebSocket> mOnline = new HashMap<>();
    private final Map<String, String[]> mRooms = new HashMap<>();
    private final Map<String, Long> mAnswered = new HashMap<>();
    private final CountDownLatch mStarted = new CountDownLatch(1);
    private final long mStartTime = System.currentTimeMillis(); // room ids stay unique across restarts
    private int mNextRoom = 1;

    public CallServer(int port, ApiServer api) {
        super(new InetSocketAddress("127.0.0.1", port));
        mApi = api;
        setReuseAddr(true);
    }

    /** Returns once the server listens. */
    @Override
    public void start() {
        super.start();
        try {
            mStarted.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean isOnline(String uid) {
        return mOnline.containsKey(uid);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String uid = conn.getAttachment();
        if (uid != null) {
            mOnline.remove(uid, conn);
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        JSONObject msg = JSON.parseObject(text);
        String type = msg.getString("type");
        String uid = conn.getAttachment();
        if ("login".equals(type)) {
            login(conn, msg.getString("uid"), msg.getString("token"));
        } else if (uid == null) {
            send(conn, reply(type, "请先登录", null));
        } else if ("ping".equals(type)) {
            send(conn, reply("ping", "", null));
        } else if ("loginout".equals(type)) {
            mOnline.remove(uid, conn);
            conn.setAttachment(null);
        } else if ("videoCall".equals(type)) {
            call(conn, uid, msg.getString("pid"));
        } else if ("answer".equals(type)) {
            String[] room = mRooms.get(msg.getString("room_id"));
            if (room != null && uid.equals(room[1])) {
                mAnswered.put(msg.getString("room_id"), System.currentTimeMillis());
                send(mOnline.get(room[0]), reply("answer", "", null));
            }
        } else if ("hangup".equals(type)) {
            hangup(uid, msg.getString("room_id"));
        } else if ("gift".equals(type)) {
            gift(uid, msg);
        }
    }

    private void login(WebSocket conn, String uid, String token) {
        if (mApi.login(uid, token) == null) {
            send(conn, reply("login", "登录失败", null));
            return;
        }
        WebSocket earlier = mOnline.put(uid, conn);
        if (earlier != null && earlier != conn) {
            earlier.setAttachment(null);
            send(earlier, reply("offline", "您的账号已在别处登录", null));
        }
        conn.setAttachment(uid);
        send(conn, reply("login", "ok", null));
    }

    private void call(WebSocket conn, String uid, String pid) {
        if (pid == null || pid.equals(uid) || mApi.profile(pid) == null || !mOnline.containsKey(pid)) {
            send(conn, reply("videoCall", "对方不在线", null));
            return;
        }
        String roomId = "room_" + mStartTime + "_" + mNextRoom++;
        mRooms.put(roomId, new String[]{uid, pid});
        for (String to : new String[]{uid, pid}) {
            JSONObject callInfo = new JSONObject(true);
            callInfo.put("uid", uid);
            callInfo.put("pid", pid);
            callInfo.put("room_id", roomId);
            callInfo.put("u_name", mApi.profile(uid).getString("user_nicename"));
            callInfo.put("p_name", mApi.profile(pid).getString("user_nicename"));
            callInfo.put("is_follow", mApi.isFollowing(to, to.equals(uid) ? pid : uid) ? "1" : "0");
            JSONObject data = new JSONObject(true);
            data.put("call_info", callInfo);
            data.put("u_info", mApi.profile(uid));
            data.put("p_info", mApi.profile(pid));
            send(mOnline.get(to), reply("videoCall", "", data));
        }
    }

    /** Both members hear of it; pid is the other member for each, surplus_time the answered seconds. */
    private void hangup(String uid, String roomId) {
        String[] room = mRooms.get(roomId);
        if (room == null || !(uid.equals(room[0]) || uid.equals(room[1]))) {
            return;
        }
        mRooms.remove(roomId);
        Long answered = mAnswered.remove(roomId);
        int seconds = answered == null ? 0 : (int) ((System.currentTimeMillis() - answered) / 1000);
        for (int i = 0; i < 2; i++) {
            JSONObject data = new JSONObject(true);
            data.put("hangup_id", uid);
            data.put("pid", room[1 - i]);
            data.put("surplus_time", seconds);
            send(mOnline.get(room[i]), reply("hangup", "", data));
        }
    }

    /** The gift reaches its receiver with the sender under u_inof, the key that gift messages use. */
    private void gift(String uid, JSONObject msg) {
        JSONObject gift = mApi.gift(msg.getIntValue("gift_id"));
        WebSocket to = mOnline.get(msg.getString("pid"));
        if (gift == null || to == null) {
            return;
        }
        JSONObject info = new JSONObject(true);
        info.put("giftname", gift.getString("giftname"));
        info.put("gifticon", gift.getString("gifticon"));
        info.put("giftcount", Math.max(1, msg.getIntValue("num")));
        info.put("type", gift.getIntValue("type"));
        info.put("paintedPath", msg.getString("paintedPath"));
        JSONObject data = new JSONObject(true);
        data.put("u_inof", mApi.profile(uid));
        data.put("gift_info", info);
        send(to, reply("gift", "", data));
    }

    private static JSONObject reply(String type, String msg, JSONObject data) {
        JSONObject r = new JSONObject(true);
        r.put("type", type);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static void send(WebSocket conn, JSONObject message) {
        if (conn != null && conn.isOpen()) {
            conn.send(message.toJSONString());
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }
}
