// Stand-in for the live-room socket.io server: login answers conn ["ok"] or ["fail"], each broadcast goes to the room as broadcastingListen; 127.0.0.1 only.
package standin;

import com.alibaba.fastjson.JSON;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The room is the live's uid, the liveuid query of the socket url that the live check hands out. A client
 * joins it when it logs in (loginVidoeCall) with a uid and token of the backend stand-in's users.
 */
public class LiveSocketServer {

    private final int mPort;
    private final ApiServer mApi;
    private final Map<UUID, String> mRooms = new ConcurrentHashMap<>();
    private SocketIOServer mServer;

    public LiveSocketServer(int port, ApiServer api) {
        mPort = port;
        mApi = api;
    }

    public void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(mPort);
        config.getSocketConfig().setReuseAddress(true);
        mServer = new SocketIOServer(config);
        mServer.addEventListener("loginVidoeCall", Map.class, (client, login, ack) -> login(client, login));
        mServer.addEventListener("broadcast", Object.class, (client, msg, ack) -> relay(client, msg));
        mServer.addDisconnectListener(client -> mRooms.remove(client.getSessionId()));
        mServer.start();
    }

    public void stop() {
        mServer.stop();
    }

    private void login(SocketIOClient client, Map<?, ?> login) {
        String room = client.getHandshakeData().getSingleUrlParam("liveuid");
        boolean ok = room != null && mApi.login(String.valueOf(login.get("uid")), String.valueOf(login.get("token"))) != null;
        if (ok) {
            client.joinRoom(room);
            mRooms.put(client.getSessionId(), room);
        }
        client.sendEvent("conn", Collections.singletonList(ok ? "ok" : "fail"));
    }

    /** a text broadcast (e.g. "stopplay") goes on as it is, a JSON one as its JSON text */
    private void relay(SocketIOClient client, Object msg) {
        String room = mRooms.get(client.getSessionId());
        if (room != null) {
            String text = msg instanceof String ? (String) msg : JSON.toJSONString(msg);
            mServer.getRoomOperations(room).sendEvent("broadcastingListen", Collections.singletonList(text));
        }
    }
}
