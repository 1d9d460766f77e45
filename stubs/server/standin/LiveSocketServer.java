// Stand-in for the live-room socket.io server: login answers conn ["ok"] or ["fail"], each broadcast goes to the room as broadcastingListen; 127.0.0.1 only.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The room is the live's uid, the liveuid query of the socket url that the live check hands out. A client
 * joins it when it logs in (loginVidoeCall) with a uid and token of data.json's users.
 */
public class LiveSocketServer {

    private final int mPort;
    private final String mDataFile;
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<UUID, String> mRooms = new ConcurrentHashMap<>();
    private SocketIOServer mServer;

    public LiveSocketServer(int port, String dataFile) {
        mPort = port;
        mDataFile = dataFile;
    }

    public void start() throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(mDataFile)), StandardCharsets.UTF_8));
        for (Object u : data.getJSONArray("users")) {
            mTokens.put(((JSONObject) u).getString("id"), ((JSONObject) u).getString("thirdToken"));
        }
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
        Object token = login.get("token");
        boolean ok = room != null && token != null && token.equals(mTokens.get(String.valueOf(login.get("uid"))));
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
