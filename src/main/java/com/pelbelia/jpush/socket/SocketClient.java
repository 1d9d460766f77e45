/*
 * Connects to a Socket.IO server for one live room, logs in once the transport is up, and turns
 * server events into calls on a SocketMessageListener. Socket callbacks only wrap payloads into
 * Handler messages: what 0 is the login reply, 1 is one broadcast string and 2 is a disconnect.
 * The Handler, bound to the looper of the thread that built the client, parses and dispatches them
 * there. Call the constructor, then connect(roomID), which also stores the anchor uid used for PK
 * totals and red-pack names. send() emits outgoing broadcasts, and disConnect() closes the socket,
 * removes its listeners and detaches the listener, so messages still queued are dropped.
 */
package com.pelbelia.jpush.socket;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.GoodsBean;
import com.pelbelia.common.bean.LiveChatBean;
import com.pelbelia.common.bean.LiveReceiveGiftBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.jpush.R;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间socket连接
 */

public class SocketClient {

    private static final String TAG = "socket";
    /**
     * Stays null when the URL is empty or socket creation throws; connect, disConnect and send
     * check for null, while conn() runs only from an event registered on this socket.
     */
    private Socket mSocket;
    /**
     * Nulled by disConnect; the emitter callbacks check it before posting, so events arriving
     * after that are not queued.
     */
    private SocketHandler mSocketHandler;
    private String mRoomID;
    private String mStream;

    private Emitter.Listener mConnectListener = new Emitter.Listener() {//连接
        @Override
        public void call(Object... args) {
            L.e(TAG, "--onConnect-->" + args);
            // The transport is up but the room login has not happened yet; the server answers the
            // login on the "conn" event.
            conn();
        }
    };
    private Emitter.Listener mReConnectListener = new Emitter.Listener() {//重新连接
        @Override
        public void call(Object... args) {
            L.e(TAG, "--reConnect-->" + args);
        }
    };
    private Emitter.Listener mDisConnectListener = new Emitter.Listener() {//断开连接
        @Override
        public void call(Object... args) {
            L.e(TAG, "--onDisconnect-->" + args);
            if (mSocketHandler != null) {
                // Message what 2 reaches the listener as onDisConnect on the handler thread.
                mSocketHandler.sendEmptyMessage(2);
            }
        }
    };
    private Emitter.Listener mErrorListener = new Emitter.Listener() {//错误
        @Override
        public void call(Object... args) {
            L.e(TAG, "--onConnectError-->" + args);
        }
    };
    private Emitter.Listener mPingListener = new Emitter.Listener() {//ping
        @Override
        public void call(Object... args) {
            L.e(TAG, "--onPing-->" + args);
        }
    };
    private Emitter.Listener mTimeOutListener = new Emitter.Listener() {//超时
        @Override
        public void call(Object... args) {
            L.e(TAG, "--onConnectTimeOut-->" + args);
        }
    };
    private Emitter.Listener onConn = new Emitter.Listener() {//连接回调
        @Override
        public void call(Object... args) {
            if (mSocketHandler != null) {
                try {
                    // Only JSONException is caught here; the payload must be a JSONArray whose
                    // first element is the status string.
                    JSONArray array = (JSONArray) args[0];
                    String data = array.getString(0);
                    L.e(TAG, "--onConn-->" + data);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    // True only for the exact string "ok"; "OK" or "fail" are both passed on as
                    // false.
                    msg.obj = data.equals("ok");
                    mSocketHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private Emitter.Listener onBroadcast = new Emitter.Listener() {//一个广播消息回调，这个消息有好多种不同类型
        @Override
        public void call(Object... args) {
            if (mSocketHandler != null) {
                try {
                    JSONArray array = (JSONArray) args[0];
                    // Each array element becomes its own what 1 message, so an event carrying
                    // three strings leads to three processBroadcast calls in the same order.
                    for (int i = 0; i < array.length(); i++) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = array.getString(i);
                        // Checked again inside the loop because disConnect can null the handler
                        // while the loop is still running.
                        if (mSocketHandler != null) {
                            mSocketHandler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public SocketClient(String socketUrl, SocketMessageListener socketMessageListener) {
        if (!TextUtils.isEmpty(socketUrl)) {
            try {
                IO.Options opts = new IO.Options();
                // forceNew gives this client its own connection manager; after a drop,
                // reconnection is retried with a 2000 ms delay.
                opts.forceNew = true;
                opts.reconnection = true;
                opts.reconnectionDelay = 2000;
                mSocket = IO.socket(socketUrl, opts);
                mSocket.on("connect", mConnectListener);//连接
                mSocket.on("disconnect", mDisConnectListener);//断开连接
                mSocket.on("connect_error", mErrorListener);//错误
                mSocket.on("ping", mPingListener);//ping
                mSocket.on("connect_timeout", mTimeOutListener);//超时
                mSocket.on("reconnect", mReConnectListener);//重新连接
                mSocket.on("conn", onConn);//连接回调
                // The same event name is used for the outgoing login in conn(); incoming events
                // under either name go through onBroadcast.
                mSocket.on("loginVidoeCall", onBroadcast);//广播消息
                mSocket.on("broadcastingListen", onBroadcast);//广播消息
                // Created last, so if anything earlier in this block throws, no handler exists and
                // incoming events are not delivered.
                mSocketHandler = new SocketHandler(socketMessageListener);
            } catch (Exception e) {
                L.e(TAG, "socket url 异常--->" + e.getMessage());
            }
        }
    }

    /**
     * 连接
     */
    public void connect(String roomID) {
        // Stored before connecting; it is only reset by disConnect.
        mRoomID = roomID;
        if (mSocket != null) {
            // Returns before the connection exists; the login is sent later from mConnectListener.
            mSocket.connect();
        }
        if (mSocketHandler != null) {
            // The room is the anchor's uid: PK gifts and the anchor's red pack label are matched
            // against it.
            mSocketHandler.setLiveUid(roomID);//直播间主播的uid
        }
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        if (mSocket != null) {
            // Closing first and then removing every listener means later reconnect or error events
            // produce no callbacks.
            mSocket.close();
            mSocket.off();
        }
        if (mSocketHandler != null) {
            // Clears the handler's listener, so any message already in the queue returns early in
            // handleMessage.
            mSocketHandler.release();
        }
        mSocketHandler = null;
        mRoomID = null;
        mStream = null;
    }

    /**
     * 连接
     */
    private void conn() {
        JSONObject obj = new JSONObject();
        try {
            // uid and token come from the app-wide config at the moment of connecting, not when
            // the client was built.
            obj.put("uid", CommonAppConfig.getInstance().getUid());
            obj.put("token", CommonAppConfig.getInstance().getToken());
            mSocket.emit("loginVidoeCall", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     */
    public void send(SocketSendBean sendBean) {
        if (mSocket != null) {
            // sendBean must not be null; nothing is sent if the socket was never created.
            mSocket.emit("broadcast", sendBean.create());
        }
    }


    /**
     * Static nested class, so it holds no reference to the enclosing SocketClient; all parsing and
     * listener calls run on this handler's looper.
     */
    private static class SocketHandler extends Handler {

        private SocketMessageListener mListener;
        /**
         * Anchor uid of the current room, set by connect(); it stays null until then.
         */
        private String mLiveUid;

        public SocketHandler(SocketMessageListener listener) {
            mListener = new WeakReference<>(listener).get();
        }

        public void setLiveUid(String liveUid) {
            mLiveUid = liveUid;
        }

        @Override
        public void handleMessage(Message msg) {
            // After release() every message is dropped, including disconnect notices.
            if (mListener == null) {
                return;
            }
            // Values other than 0, 1 and 2 are ignored.
            switch (msg.what) {
                case 0://连接回调
                    mListener.onConnect((Boolean) msg.obj);
                    break;
                case 1://广播消息
                    // 解析不了的一条广播只记日志，不影响后面的广播
                    try {
                        // A RuntimeException from fastjson parsing, a missing field or a null
                        // method name only logs that broadcast.
                        processBroadcast((String) msg.obj);
                    } catch (RuntimeException e) {
                        L.e(TAG, "广播解析失败--->" + msg.obj);
                    }
                    break;
                case 2://断开连接
                    mListener.onDisConnect();
                    break;
            }
        }

        /**
         * 处理广播
         */
        private void processBroadcast(String msg) {
            L.e("收到socket--->" + msg);
            // This plain string is not JSON, so it must be checked before parsing.
            if ("stopplay".equals(msg)) {//超管关播
                mListener.onSuperCloseLive();
                return;
            }
            SocketReceiveBean socketReceiveBean = JSON.parseObject(msg, SocketReceiveBean.class);
            com.alibaba.fastjson.JSONArray jsonArray = socketReceiveBean.getMsg();
            // Only the first object of the msg array is handled; an empty or missing array throws
            // and is caught in handleMessage.
            com.alibaba.fastjson.JSONObject obj = jsonArray.getJSONObject(0);
            String method = obj.getString("_method_");
            // A missing "_method_" makes this switch throw NullPointerException, which
            // handleMessage catches; unknown method names do nothing.
            switch (method) {
                case "goodsLiveShow":
                    // A missing action reads as 0, so only action 1 builds a goods card; every
                    // other value passes null to the listener.
                    if (obj.getIntValue("action") == 1) {
                        GoodsBean bean = new GoodsBean();
                        bean.setId(obj.getString("goodsid"));
                        bean.setThumb(obj.getString("goods_thumb"));
                        bean.setName(obj.getString("goods_name"));
                        bean.setPriceNow(obj.getString("goods_price"));
                        bean.setPriceOrigin(obj.getString("goods_old_price"));
                        bean.setType(obj.getIntValue("goods_type"));
                        mListener.onLiveGoodsShow(bean);
                    } else {
                        mListener.onLiveGoodsShow(null);
                    }
                    break;
                case "light"://点亮
                    mListener.onLight();
                    break;
                case "SendGift"://送礼物
                    LiveReceiveGiftBean giftBean = JSON.parseObject(obj.getString("ct"), LiveReceiveGiftBean.class);
                    giftBean.setAvatar(obj.getString("uhead"));
                    giftBean.setUserNiceName(obj.getString("uname"));
                    // Type 2 gifts also carry a drawn path and the width and height of the canvas
                    // it was drawn on.
                    if (giftBean.getType() == 2) {
                        giftBean.setPointList(JSON.parseArray(obj.getString("paintedPath"), PointF.class));
                        giftBean.setDrawWidth(obj.getFloat("paintedWidth"));
                        giftBean.setDrawHeight(obj.getFloat("paintedHeight"));
                    }
                    // With roomnum "100", mLiveUid "100", pktotal1 50 and pktotal2 30, the gift is
                    // shown and onSendGiftPk(50, 30) is called. If mLiveUid is "200", the gift is
                    // not shown and the call is onSendGiftPk(30, 50). With an empty mLiveUid
                    // nothing is called.
                    if (obj.getIntValue("ifpk") == 1) {
                        if (!TextUtils.isEmpty(mLiveUid)) {
                            if (mLiveUid.equals(obj.getString("roomnum"))) {
                                mListener.onSendGift(giftBean);
                                mListener.onSendGiftPk(obj.getLongValue("pktotal1"), obj.getLongValue("pktotal2"));
                            } else {
                                mListener.onSendGiftPk(obj.getLongValue("pktotal2"), obj.getLongValue("pktotal1"));
                            }
                        }
                    } else {
                        mListener.onSendGift(giftBean);
                    }
                    break;
                case "SendRed"://红包
                    String uid = obj.getString("uid");
                    // Red-pack notices without a sender uid are dropped.
                    if (TextUtils.isEmpty(uid)) {
                        return;
                    }
                    LiveChatBean liveChatBean = new LiveChatBean();
                    liveChatBean.setType(5);
                    liveChatBean.setId(uid);
                    String nameString;
                    // When the sender is the room's anchor, the localized anchor label replaces
                    // the sender's name; the content is that name followed by "ct".
                    if (uid.equals(mLiveUid)) {
                        nameString = WordUtil.getString(R.string.live_anchor);
                    } else {
                        nameString = obj.getString("uname");
                    }
                    liveChatBean.setContent(nameString + obj.getString("ct"));
                    mListener.onRedPack(liveChatBean);
                    break;
                case "updateVotes"://更新映票数
                    // Votes stay a string; a missing isfirst reads as 0.
                    mListener.onUpdateVotes(obj.getString("uid"), obj.getString("votes"), obj.getIntValue("isfirst"));
                    break;
                case "disconnect"://用户退出直播间
                    UserBean userBean = JSON.parseObject(obj.getString("ct"), UserBean.class);
                    mListener.onLeaveRoom(userBean);
                    break;
                case "jackpotUp"://奖池升级
                    mListener.onPrizePoolUp(obj.getString("uplevel"));
                    break;
                case "setAdmin"://设置管理员
                    // setAdmin first posts its "ct" text as a system chat line, then notifies the
                    // listener with the target uid and action.
                    systemChatMessage(obj.getString("ct"));
                    mListener.onSetAdmin(obj.getString("touid"), obj.getIntValue("action"));
                    break;
                case "LiveConnect"://连接主播
                    processLinkMicAnchor(obj);
                    break;
                case "changeLive"://切换收费类型
                    mListener.onChangeTimeCharge(obj.getIntValue("type_val"));
                    break;
                case "ConnectVideo": //连麦
                    processLinkMic(obj);
                    break;
                case "LivePK": //连麦Pk
                    processAnchorLinkMicPk(obj);
                    break;
            }
        }

        /**
         * 获取系统消息
         */
        private void systemChatMessage(String ct) {
            LiveChatBean bean = new LiveChatBean();
            bean.setContent(ct);
            // Type 1 is used for system lines here, while red-pack lines use type 5.
            bean.setType(1);
            mListener.onChat(bean);
        }

        /**
         * 处理连麦消息
         */
        private void processLinkMic(com.alibaba.fastjson.JSONObject obj) {
            // A missing action reads as 0 and matches no case.
            int action = obj.getIntValue("action");
            UserBean userBean;
            switch (action) {
                case 1://用户申请连麦
                    userBean = new UserBean();
                    userBean.setId(obj.getString("uid"));
                    userBean.setUserNiceName(obj.getString("uname"));
                    userBean.setAvatar(obj.getString("uhead"));
                    userBean.setSex(obj.getIntValue("sex"));
                    mListener.onAudienceApplyLinkMic(userBean);
                    break;
                case 2://主播接受用户的连麦请求
                    // Actions 2, 3, 7 and 8 notify only when "touid" is the current user; a
                    // missing "touid" throws and is caught in handleMessage.
                    if (obj.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorAcceptLinkMic();
                    }
                    break;
                case 3://主播拒绝用户的连麦请求
                    if (obj.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorRefuseLinkMic();
                    }
                    break;
                case 4://用户开始连麦推流
                    String uid = obj.getString("uid");
                    if (!TextUtils.isEmpty(uid)) {
                        String myUid = CommonAppConfig.getInstance().getUid();
                        // Skipped when the uid belongs to the current user, and also when the uid
                        // is empty.
                        if (!uid.equals(myUid)) {
                            mListener.onAudienceSendLinkMicUrl(uid, obj.getString("uname"), obj.getString("playurl"));
                        }
                    }
                    break;
                case 5://用户主动取消连麦
                    mListener.onAudienceCloseLinkMic(obj.getString("uid"), obj.getString("uname"));
                    break;
                case 6://主播主动断开用户的连麦
                    // Passes "touid", the user being disconnected, rather than the sender's uid.
                    mListener.onAnchorCloseLinkMic(obj.getString("touid"), obj.getString("uname"));
                    break;
                case 7://用户申请连麦时 如果用户正在被其它用户连麦 或者自己正在连麦其它用户
                    if (obj.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorBusy();
                    }
                    break;
                case 8://主播未响应连麦请求 推流超时
                    if (obj.getString("touid").equals(CommonAppConfig.getInstance().getUid())) {
                        mListener.onAnchorNotResponse();
                    }
                    break;
                case 9://用户在连麦请求未被接受时 退出直播间
                    mListener.onAudienceLinkMicExitRoom(obj.getString("touid"));
                    break;
            }
        }

        /**
         * 处理主播连麦
         */
        private void processLinkMicAnchor(com.alibaba.fastjson.JSONObject obj) {
            int action = obj.getIntValue("action");
            UserBean userBean;
            // Actions 2 and 6 have no branch here and are ignored.
            switch (action) {
                case 1://申请连麦
                    userBean = new UserBean();
                    userBean.setId(obj.getString("uid"));
                    userBean.setUserNiceName(obj.getString("uname"));
                    userBean.setAvatar(obj.getString("uhead"));
                    userBean.setSex(obj.getIntValue("sex"));
                    mListener.onLinkMicAnchorApply(userBean, obj.getString("stream"));
                    break;
                case 3://主播拒绝
                    mListener.onLinkMicAnchorRefuse();
                    break;
                case 4://开始推流
                    // The other anchor's uid and pull URL are passed on so the listener can play
                    // that stream.
                    mListener.onLinkMicAnchorPlayUrl(obj.getString("pkuid"), obj.getString("pkpull"));
                    break;
                case 5://关闭房间
                    mListener.onLinkMicAnchorClose();
                    break;
                case 7://主播忙线
                    mListener.onLinkMicAnchorBusy();
                    break;
                case 8://主播未响应连麦请求 推流超时
                    mListener.onLinkMicAnchorNotResponse();
                    break;
                case 9://链接成功
                    mListener.onlinkMicPlayGaming();
                    break;
            }
        }

        /**
         * 处理主播PK连麦
         */
        private void processAnchorLinkMicPk(com.alibaba.fastjson.JSONObject obj) {
            int action = obj.getIntValue("action");
            UserBean userBean;
            // As with anchor link mic, actions 2 and 6 are ignored. Action 9 ends the PK and
            // passes the winner's uid.
            switch (action) {
                case 1://申请
                    userBean = new UserBean();
                    userBean.setId(obj.getString("uid"));
                    userBean.setUserNiceName(obj.getString("uname"));
                    userBean.setAvatar(obj.getString("uhead"));
                    userBean.setSex(obj.getIntValue("sex"));
                    mListener.onLinkMicPkApply(userBean, obj.getString("stream"));
                    break;

                case 3://拒绝PK
                    mListener.onLinkMicPkRefuse();
                    break;
                case 4://开始推流
                    mListener.onLinkMicPkStart(obj.getString("pkuid"));
                    break;
                case 5://关闭房间
                    mListener.onLinkMicPkClose();
                    break;
                case 7://主播忙线
                    mListener.onLinkMicPkBusy();
                    break;
                case 8://主播未响应
                    mListener.onLinkMicPkNotResponse();
                    break;

                case 9://PK结束
                    mListener.onLinkMicPkEnd(obj.getString("win_uid"));
                    break;
            }
        }

        /**
         * Called by disConnect; after this, handleMessage returns before any dispatch.
         */
        public void release() {
            mListener = null;
        }
    }


}
