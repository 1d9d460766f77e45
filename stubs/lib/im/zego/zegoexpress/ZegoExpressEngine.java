// Stand-in for ZEGO Express's engine (not served here): in-process rooms shared by the engines of this JVM, no camera.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.json.JSONObject;

public final class ZegoExpressEngine {

    // error codes of this stand-in
    private static final int ERROR_ROOM_ID = 1002001;
    private static final int ERROR_NOT_IN_ROOM = 1002002;
    private static final int ERROR_NO_STREAM = 1004001;

    private static final Map<String, List<ZegoExpressEngine>> sRooms = new HashMap<>();
    private static ZegoExpressEngine sEngine; // this app's engine, the one destroyEngine tears down
    private static IZegoApiCalledEventHandler sApiHandler;
    private static long sMessageID;

    private IZegoEventHandler mHandler;
    private boolean mDestroyed;
    private String mRoomID;
    private ZegoUser mUser;
    private boolean mUserStatusNotify;
    private String mStreamID; // the published stream
    private final Set<String> mPlaying = new HashSet<>();

    private ZegoExpressEngine(IZegoEventHandler handler) {
        mHandler = handler;
    }

    /** A new engine; one created with an application is this app's own (see ZegoEngineProfile). */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        ZegoExpressEngine engine = new ZegoExpressEngine(handler);
        if (profile.application != null) {
            synchronized (sRooms) {
                sEngine = engine;
            }
        }
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (sRooms) {
            if (sEngine != null) {
                sEngine.leaveRoom();
                sEngine.mDestroyed = true;
                sEngine = null;
            }
        }
        if (callback != null) {
            main(callback::onDestroyCompletion);
        }
    }

    public static void setApiCalledCallback(IZegoApiCalledEventHandler handler) {
        sApiHandler = handler;
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void api(String funcName, Object info) {
        IZegoApiCalledEventHandler handler = sApiHandler;
        if (handler != null) {
            // errorCode is always 0 here, even for calls that go on to fail; ZEGO Express reports
            // each call's own error code.
            main(() -> handler.onApiCalledResult(0, funcName, String.valueOf(info)));
        }
    }

    private static <T> ArrayList<T> list(T item) {
        return new ArrayList<>(Collections.singletonList(item));
    }

    private static ZegoStream stream(String streamID) {
        ZegoStream stream = new ZegoStream();
        stream.streamID = streamID;
        return stream;
    }

    /** Delivers a callback on the main thread, unless the engine is destroyed by then. */
    private void post(Consumer<IZegoEventHandler> callback) {
        main(() -> {
            if (mHandler != null && !mDestroyed) {
                callback.accept(mHandler);
            }
        });
    }

    private List<ZegoExpressEngine> others() {
        List<ZegoExpressEngine> others = new ArrayList<>(sRooms.get(mRoomID));
        others.remove(this);
        return others;
    }

    public void setEventHandler(IZegoEventHandler handler) {
        mHandler = handler;
    }

    /**
     * This setting and the others down to stopPreview only report the call to the API handler; no
     * audio, video or camera is configured.
     */
    public void setDebugVerbose(boolean enable, ZegoLanguage language) {
        api("setDebugVerbose", enable);
    }

    public void enableAEC(boolean enable) {
        api("enableAEC", enable);
    }

    public void enableANS(boolean enable) {
        api("enableANS", enable);
    }

    public void enableTransientANS(boolean enable) {
        api("enableTransientANS", enable);
    }

    public void enableHeadphoneAEC(boolean enable) {
        api("enableHeadphoneAEC", enable);
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        api("setVideoConfig", config);
    }

    public void useFrontCamera(boolean enable) {
        api("useFrontCamera", enable);
    }

    /**
     * Nothing is drawn into the canvas here; ZEGO Express renders the local camera preview into
     * it.
     */
    public void startPreview(ZegoCanvas canvas) {
        api("startPreview", canvas);
    }

    public void stopPreview() {
        api("stopPreview", "");
    }

    /** Joins the room: CONNECTING, then CONNECTED, the members already there and their streams. */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        api("loginRoom", roomID);
        JSONObject none = new JSONObject();
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, none));
        if (roomID == null || roomID.isEmpty() || user == null) {
            post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, ERROR_ROOM_ID, none));
            return;
        }
        synchronized (sRooms) {
            if (!roomID.equals(mRoomID)) {
                leaveRoom();
                mRoomID = roomID;
                mUser = user;
                sRooms.computeIfAbsent(roomID, k -> new ArrayList<>()).add(this);
                for (ZegoExpressEngine other : others()) {
                    if (other.mUserStatusNotify) {
                        other.post(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, list(user)));
                    }
                }
            }
            mUserStatusNotify = config.isUserStatusNotify;
            post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, none));
            ArrayList<ZegoUser> users = new ArrayList<>();
            ArrayList<ZegoStream> streams = new ArrayList<>();
            for (ZegoExpressEngine other : others()) {
                users.add(other.mUser);
                if (other.mStreamID != null) {
                    streams.add(stream(other.mStreamID));
                }
            }
            if (mUserStatusNotify && !users.isEmpty()) {
                post(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            }
            if (!streams.isEmpty()) {
                post(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, none));
            }
        }
    }

    public void logoutRoom(String roomID) {
        api("logoutRoom", roomID);
        synchronized (sRooms) {
            if (mRoomID == null || !mRoomID.equals(roomID)) {
                return;
            }
            leaveRoom();
        }
        post(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    /** Leaves the room: the others see this user and its stream removed. */
    private void leaveRoom() {
        if (mRoomID == null) {
            return;
        }
        stopPublishing();
        String roomID = mRoomID;
        ZegoUser user = mUser;
        List<ZegoExpressEngine> others = others();
        if (others.isEmpty()) {
            sRooms.remove(roomID);
        } else {
            sRooms.get(roomID).remove(this);
        }
        for (ZegoExpressEngine other : others) {
            if (other.mUserStatusNotify) {
                other.post(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, list(user)));
            }
        }
        mRoomID = null;
        mPlaying.clear();
    }

    public void startPublishingStream(String streamID) {
        api("startPublishingStream", streamID);
        synchronized (sRooms) {
            if (mRoomID == null) {
                post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_IN_ROOM, new JSONObject()));
                return;
            }
            if (mStreamID != null) {
                return;
            }
            mStreamID = streamID;
            // The state goes straight to PUBLISHING here; ZEGO Express reports PUBLISH_REQUESTING
            // first.
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
            String roomID = mRoomID;
            for (ZegoExpressEngine other : others()) {
                other.post(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, list(stream(streamID)), new JSONObject()));
            }
        }
    }

    public void stopPublishingStream() {
        api("stopPublishingStream", mStreamID);
        synchronized (sRooms) {
            stopPublishing();
        }
    }

    private void stopPublishing() {
        String streamID = mStreamID;
        if (streamID == null) {
            return;
        }
        mStreamID = null;
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        String roomID = mRoomID;
        for (ZegoExpressEngine other : others()) {
            other.post(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, list(stream(streamID)), new JSONObject()));
        }
    }

    /** PLAYING when another member of the room publishes that stream; playing it again changes nothing. */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        api("startPlayingStream", streamID);
        synchronized (sRooms) {
            boolean found = false;
            if (mRoomID != null && streamID != null) {
                for (ZegoExpressEngine other : others()) {
                    found |= streamID.equals(other.mStreamID);
                }
            }
            if (!found) {
                post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_NO_STREAM, new JSONObject()));
            } else if (mPlaying.add(streamID)) {
                // The state goes straight to PLAYING and nothing is drawn into the canvas; ZEGO
                // Express reports PLAY_REQUESTING first and renders the remote video into the
                // canvas.
                post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
            }
        }
    }

    public void stopPlayingStream(String streamID) {
        api("stopPlayingStream", streamID);
        synchronized (sRooms) {
            if (mPlaying.remove(streamID)) {
                post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
            }
        }
    }

    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        api("sendBroadcastMessage", message);
        long messageID;
        synchronized (sRooms) {
            if (mRoomID == null || !mRoomID.equals(roomID)) {
                main(() -> callback.onIMSendBroadcastMessageResult(ERROR_NOT_IN_ROOM, 0));
                return;
            }
            messageID = ++sMessageID;
            ZegoBroadcastMessageInfo info = new ZegoBroadcastMessageInfo();
            info.message = message;
            for (ZegoExpressEngine other : others()) {
                other.post(h -> h.onIMRecvBroadcastMessage(roomID, list(info)));
            }
        }
        main(() -> callback.onIMSendBroadcastMessageResult(0, messageID));
    }
}
