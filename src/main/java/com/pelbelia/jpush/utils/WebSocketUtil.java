/*
 * Singleton WebSocket client for video calls and gifts, built on RxWebSocket. init reads the URL
 * from a string resource, registers the reconnect listener and connects. On open it logs in,
 * starts a 25-second ping and resends any message left by a failed send. Incoming text is parsed
 * with Gson into SocketResponseBean and dispatched by type (call, hang-up, gift, answer, offline)
 * to VideoChatActivity, JMessageClient, EventBus or the optional SocketListener. Outgoing calls
 * and gifts are serialized with fastjson and go through send, which drops data while no login
 * token is stored.
 */
package com.pelbelia.jpush.utils;

import android.content.Context;
import android.graphics.PointF;

import androidx.lifecycle.LifecycleOwner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.pelbelia.common.AppManager;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.Constants;
import com.pelbelia.common.bean.WebSocketBean;
import com.pelbelia.common.event.LoginInvalidEvent;
import com.pelbelia.common.utils.CommonUtils;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.common.utils.XPopUtil;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.activity.VideoChatActivity;
import com.pelbelia.jpush.bean.SocketResponseBean;
import com.pelbelia.jpush.event.Accpet;
import com.pelbelia.jpush.event.GiftEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.internal.Util;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class WebSocketUtil {
    private static final String TAG = "极光IM";
    private Subscription subscribe;

    /**
     * Default endpoint; init replaces it with the call_socket_url string resource before the first
     * connect.
     */
    private static String mUrl = "ws://203.0.113.10:2348";

    /**
     * 发送
     *
     * @param data socket数据
     */
    public void send(String data) {
        L.e(TAG, "WebSocket --  send:" + data + "status =");
        // With an empty token, every outgoing message is dropped without notice, including login
        // and ping.
        if (CommonUtils.isEmpty(CommonAppConfig.getInstance().getToken())) return;
        RxWebSocket.send(mUrl, data);
    }

    private static WebSocketUtil instance;

    /**
     * 单例
     */
    public static WebSocketUtil getInstance() {
        // Created lazily on first use and shared by init, the reconnect listener and all callers.
        if (instance == null) instance = new WebSocketUtil();
        return instance;
    }

    private ScheduledThreadPoolExecutor mPingTask;

    /**
     * 连接WebSocket
     */
    public void connect(LifecycleOwner lifecycleOwner) {
        // Cancels the earlier subscription so only one connection is live; both init and the
        // reconnect listener come through here.
        if (subscribe != null) subscribe.unsubscribe();
        subscribe = RxWebSocket.get(mUrl)
                .subscribe(new WebSocketSubscriber() {
                    @Override
                    public void onOpen(WebSocket webSocket) {
                        L.e(TAG, "onOpen ----");
                        //需要设置登录
                        send(WebSocketBean.createJson(WebSocketBean.TYPE_LOGIN));
                        // Login is queued before the ping timer starts and before any pending
                        // message is resent.
                        onPing();
                        // The pending message is sent once and then cleared, so a later reopen
                        // does not repeat it.
                        if (!CommonUtils.isEmpty(mReSendMsg)) {
                            send(mReSendMsg);
                            mReSendMsg = null;
                        }
                    }

                    @Override
                    public void onMessage(String message) {
                        L.e(TAG, "onMessage ----" + message);
                        processMessage(message);
                    }

                    @Override
                    public void onMessage(ByteString bytes) {
                        // Binary frames are only logged, never processed.
                        L.e(TAG, "onMessage ----" + bytes);
                    }

                    @Override
                    protected void onReconnect() {
                        L.e(TAG, "onReconnect ---- 重连");
                        // Pings stop while the socket is down; the next onOpen starts them again.
                        shutdownPing();
                    }

                    @Override
                    protected void onClose() {
                        L.e(TAG, "onReconnect ---- onClose");
                        shutdownPing();
                    }
                });

    }

    /**
     * Package-private so WebSocketReconnectListener can set it; it holds only one message, so a
     * newer failed send replaces an older one.
     */
    String mReSendMsg = null;

    private void onPing() {
        // Stops any earlier timer first, so at most one ping executor runs.
        shutdownPing();
        // One worker thread, named after this class and not a daemon.
        mPingTask = new ScheduledThreadPoolExecutor(1,
                Util.threadFactory(WebSocketUtil.class.getName(), false));
        // First ping 25 s after open, then one every 25 s until shutdownPing.
        mPingTask.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                send(WebSocketBean.createJson(WebSocketBean.TYPE_PING));
            }

        }, 25, 25, TimeUnit.SECONDS);// 每25s发送一次ping
    }

    private void shutdownPing() {
        if (mPingTask != null) {
            // With the executor's default policy, shutdown also cancels the periodic ping task.
            mPingTask.shutdown();
            mPingTask = null;
        }
    }

    /**
     * Holds the most recently parsed message; processMessage resets it on every call.
     */
    private SocketResponseBean webSocketBean;

    /**
     * 对收到的消息,进行处理
     */
    private void processMessage(String message) {
        // Cleared first so a parse failure is not mistaken for the previous message.
        webSocketBean = null;
        try {
            webSocketBean = new Gson().fromJson(message, SocketResponseBean.class);
        } catch (Exception e) {
            L.e(TAG, "processMessage ERROR :" + e.getMessage());
        }
        // Covers both a Gson exception and input that parses to null.
        if (webSocketBean == null) {
            ToastUtils.show("msg is empty");
            return;
        }
        //视频通话
        if (WebSocketBean.TYPE_CALL_VIDEO.equals(webSocketBean.getType())) {
            // A call message needs data, call_info and a uid; otherwise the server's msg is shown
            // and the message is dropped.
            if (webSocketBean.getData() == null || webSocketBean.getData().getCall_info() == null || CommonUtils.isEmpty(webSocketBean.getData().getCall_info().getUid())) {
                ToastUtil.show(webSocketBean.getMsg());
                return;
            }
            String uid = webSocketBean.getData().getCall_info().getUid();
            // A uid equal to the current user's means this user is the caller, so the outgoing
            // screen opens; any other uid is an incoming call.
            if (CommonAppConfig.getInstance().getUid().equals(uid)) {
                //如果是自己的,则启动打电话页面
                VideoChatActivity.startCallVideo(CommonAppContext.getInstance(), webSocketBean);
            } else {

                // An incoming call needs both microphone and camera permission before its screen
                // opens.
                if (checkVideoPermission()) {
                    //有权限直接播放
                    VideoChatActivity.startIncomeVideo(CommonAppContext.getInstance(), webSocketBean);
                } else {
                    //没有权限时弹窗引导打开权限，拒接则挂断电话
                    final SocketResponseBean call = webSocketBean;
                    // The dialog callbacks use the final copy call, because the webSocketBean
                    // field is overwritten by the next message. Declining sends a hang-up for that
                    // room with status "3", and granting opens the incoming screen.
                    showPermissionDialog(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            send(WebSocketBean.getHandupParams(call.getRoomId(), "3"));
                        }
                    }, new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            //播放电话
                            VideoChatActivity.startIncomeVideo(CommonAppContext.getInstance(), call);
                        }
                    });
                }
            }
        } else if (WebSocketBean.TYPE_HANGUP_VIDEO.equals(webSocketBean.getType())) {
            SocketResponseBean.Data data = webSocketBean.getData();
            // Hang-ups missing either hangup_id or pid are ignored.
            if (CommonUtils.isEmpty(data.getHangup_id()) || CommonUtils.isEmpty(data.getPid())) return;
            // Example: own uid "7", pid "9". A hangup_id of "7" gives the conversation_end toast
            // plus the custom message; "9" gives the duifang_hangup toast only; "5" matches
            // neither and is ignored.
            boolean isSelf = data.getHangup_id().equals(CommonAppConfig.getInstance().getUid());
            boolean isPeer = data.getHangup_id().equals(data.getPid());
            //收到的消息,要么是自己 挂断,要么是对方挂断。不相干的全部过滤掉
            if (isSelf || isPeer) {
                ToastUtil.show(WordUtil.getString(isSelf ? R.string.conversation_end : R.string.duifang_hangup));
                //如果是自己，1、则向对方发送挂断消息 2、刷新底部的消息状态
                if (isSelf) {
                    // Only this user's own hang-up sends a custom message to the peer with the
                    // remaining time and passes it to the listener.
                    Map<String, String> extrasParam = new HashMap<>();
                    extrasParam.put("type", Constants.TYPE_Telephone);
                    extrasParam.put("time", String.valueOf(data.getSurplus_time()));//剩余时间
                    //生成发送给对方的自定义消息
                    Message customMessage = JMessageClient.createSingleCustomMessage(data.getPid(), extrasParam);
                    //发送消息
                    JMessageClient.sendMessage(customMessage);
                    //2、刷新底部的消息状态
                    if (listener != null) listener.onHangup(customMessage);
                }
            }
        } else if (WebSocketBean.TYPE_SEND_GIFT.equals(webSocketBean.getType())) {
            // Gift messages without data or gift_info are dropped before anything is posted.
            if (webSocketBean.getData() == null || webSocketBean.getData().getGift_info() == null) {
                return;
            }
            // The sender's avatar and nickname are copied onto the gift when u_inof is present.
            if (webSocketBean.getData().getU_inof() != null) {
                //设置用户的头像和名字
                webSocketBean.getData().getGift_info().setAvatar(webSocketBean.getData().getU_inof().getAvatar());
                webSocketBean.getData().getGift_info().setUserNiceName(webSocketBean.getData().getU_inof().getUser_nicename());
            }
            //设置点数list
            if (webSocketBean.getData().getGift_info().getType() == 2 && !CommonUtils.isEmpty(webSocketBean.getData().getGift_info().getPaintedPath())) {
                // For type 2 gifts, paintedPath is parsed by fastjson as a JSON array of PointF
                // objects, and the result is stored as the gift's point list.
                List<PointF> data = JSON.parseArray(webSocketBean.getData().getGift_info().getPaintedPath(), PointF.class);
                webSocketBean.getData().getGift_info().setPointList(data);
            }
            //最后礼物信息 需要，绘制信息
            EventBus.getDefault().post(new GiftEvent(webSocketBean.getData().getGift_info()));
        } else if (WebSocketBean.TYPE_ANSWER_VIDEO.equals(webSocketBean.getType())) {
            //接受打电话的回应,1、需要配置并准备音视频
            EventBus.getDefault().post(new Accpet());
        }else if(WebSocketBean.TYPE_OFFLINE.equals(webSocketBean.getType())){
            //登录失效
            EventBus.getDefault().post(new LoginInvalidEvent());
            // LoginInvalidEvent is posted before the stored login info is cleared, then the toast
            // is shown.
            CommonAppConfig.getInstance().clearLoginInfo();
            ToastUtils.show("登录状态已失效,请重新登录");
        }
    }

    private void showPermissionDialog(OnCancelListener listener, OnPermissionCallback callback) {
        // Shown over whichever activity AppManager reports as current. Confirm requests microphone
        // and camera and passes the result to callback; cancel goes to listener.
        XPopUtil.showCommonPop(AppManager.getAppManager().currentActivity(),
                "权限申请", "您收到了来电请求,但由于未获取到权限导致无法接听",
                "拒接", "去授权", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        XXPermissions.with(AppManager.getAppManager().currentActivity())
                                .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                                .request(callback);
                    }
                }, listener);

    }

    private boolean checkVideoPermission() {
        // Uses the application context because this runs from socket callbacks that have no
        // activity.
        return XXPermissions.isGranted(CommonAppContext.getInstance(), Permission.RECORD_AUDIO, Permission.CAMERA);
    }

    /**
     * 拨打电话
     */
    public void callVideo(Context ctx, String pid) {
        // Without permission a dialog is shown first; it has no cancel handler, so cancelling
        // sends nothing.
        if (!XXPermissions.isGranted(ctx, Permission.RECORD_AUDIO, Permission.CAMERA)) {
            XPopUtil.showCommonPop(ctx,
                    "权限申请", "示例应用需要获取相机以及麦克风权限,已确保通话功能的正常使用",
                    "取消", "去授权", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            XXPermissions.with(ctx)
                                    .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            callVideoV2(pid);
                                        }
                                    });
                        }
                    });
            return;
        }
        callVideoV2(pid);
    }

    private void callVideoV2(String pid){
        // Only the call request is sent here; processMessage opens the call screen later, when a
        // TYPE_CALL_VIDEO message with the user's own uid arrives.
        WebSocketBean webSocketBean = new WebSocketBean(WebSocketBean.TYPE_CALL_VIDEO);
        webSocketBean.setPid(pid);
        send(JSON.toJSONString(webSocketBean));
    }

    /**
     * 彻底注销
     */
    public void destory() {
        // Logout is queued before unsubscribing, then the ping timer is stopped.
        send(WebSocketBean.createJson(WebSocketBean.TYPE_LOGINOUT));
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        shutdownPing();
    }

    public interface SocketListener {
        void onHangup(Message message);
    }

    public void init(LifecycleOwner lifecycleOwner) {
        // The URL must be set before connect, and the reconnect listener is registered globally on
        // RxWebSocket with this instance and lifecycleOwner.
        mUrl = WordUtil.getString(R.string.call_socket_url);
        RxWebSocket.setReConnectListener(new WebSocketReconnectListener(this, lifecycleOwner));
        connect(lifecycleOwner);
    }

    public void setListener(SocketListener listener) {
        // The listener is called only for hang-ups made by the current user.
        this.listener = listener;
    }

    private SocketListener listener;

    public void sendGift(String uid, String pid, int ispack, int gift_id, int num, String paintedPath, int paintedWidth, int paintedHeight, int type) {
        // paintedPath is sent as given; the receiving side's processMessage parses it as a PointF
        // JSON array for type 2 gifts.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("type", WebSocketBean.TYPE_SEND_GIFT);
        jsonObj.put("uid", uid);
        jsonObj.put("pid", pid);
        jsonObj.put("ispack", ispack);
        jsonObj.put("gift_id", gift_id);
        jsonObj.put("num", num);
        jsonObj.put("paintedPath", paintedPath);
        jsonObj.put("paintedWidth", paintedWidth);
        jsonObj.put("paintedHeight", paintedHeight);
        send(jsonObj.toJSONString());
    }
}
