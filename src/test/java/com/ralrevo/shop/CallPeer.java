package com.ralrevo.shop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelbelia.common.utils.WordUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The other user's phone in the call tests: a client of the call-socket stand-in that keeps what it receives. */
final class CallPeer extends WebSocketClient {

    private final List<JSONObject> mReceived = new CopyOnWriteArrayList<>();

    private CallPeer() {
        super(URI.create(WordUtil.getString(R.string.call_socket_url)));
    }

    /** Connects and logs in; returns once the stand-in has answered the login. */
    static CallPeer login(String uid, String token) throws Exception {
        CallPeer peer = new CallPeer();
        peer.connectBlocking(5, TimeUnit.SECONDS);
        peer.send("login", "uid", uid, "token", token);
        AppTestSupport.waitFor(() -> peer.last("login") != null);
        return peer;
    }

    /** Sends a message of the given type with the given key/value pairs. */
    void send(String type, Object... keyValues) {
        JSONObject msg = new JSONObject();
        msg.put("type", type);
        for (int i = 0; i < keyValues.length; i += 2) {
            msg.put((String) keyValues[i], keyValues[i + 1]);
        }
        send(msg.toJSONString());
    }

    /** The last message of the given type, or null. */
    JSONObject last(String type) {
        JSONObject found = null;
        for (JSONObject msg : mReceived) {
            if (type.equals(msg.getString("type"))) {
                found = msg;
            }
        }
        return found;
    }

    @Override
    public void onMessage(String message) {
        mReceived.add(JSON.parseObject(message));
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
