/*
 * Keeps call state for the video-chat screen in a lazily created singleton and static fields, and
 * manages a draggable floating window that stands in for the call screen while it is minimized.
 * showCallMinimize checks the overlay permission. With it, the floating window is shown and the
 * user is sent to the home screen; without it, the permission is only requested. Tapping the
 * window or calling processMinimize brings VideoChatActivity back to the front and recycles the
 * window. handUpRelease sends a hang-up message through WebSocketUtil.
 */
package com.pelbelia.jpush.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.xtoast.XToast;
import com.hjq.xtoast.draggable.SpringDraggable;
import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.bean.WebSocketBean;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.activity.VideoChatActivity;
import com.pelbelia.jpush.rtc.RongCallAction;

import java.util.List;

/**
 * 音视频管理类
 */
public class JMRtcManager implements View.OnClickListener {

    public static String TAG = "极光IM";
    private boolean hasCall;
    private boolean isAcceptCall;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static JMRtcManager instance;
    public static boolean shouldMinimize = false;
    //保留通话 页面的悬浮窗
    private XToast<?> mMinimizeWindow;
    //悬浮窗的点击
    private boolean miniClick = false;
    //通话状态
    public static RongCallAction mCurrentState;
    //记录当前通话的roomid
    public static String roomID;

    //音频播放的streamID
    public static String playStreamID;

    //记录当前用户ID
    public static String userID;

    /**
     * Set to true just before the overlay permission request; only the grant callback sets it back
     * to false.
     */
    public static boolean checkingOverlaysPermission = false;
    public static boolean useFrontCamera = true;

    /**
     * Sent as the status value of the hang-up message built in handUpRelease.
     */
    public static String mStatus;

    public static JMRtcManager getInstance() {
        if (instance == null) instance = new JMRtcManager();
        return instance;
    }

    public void init(boolean hasCall) {
        this.hasCall = hasCall;
    }

    /**
     * 跳转后台
     */
    public static void startHomeActivity(Activity activity) {
        // Launching the home intent puts the launcher in front without finishing the calling
        // activity, so the call screen stays alive behind the floating window.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 有悬浮窗权限时显示通话小窗口，否则申请悬浮窗权限
     **/
    public void showCallMinimize(Activity activity) {
        // The window is shown before leaving for the home screen, and it is built on the
        // application context, so it does not depend on the activity that is going to the
        // background.
        if (XXPermissions.isGranted(activity, Permission.SYSTEM_ALERT_WINDOW)) {
            showCallMinimizeV2();
            startHomeActivity(activity);
        } else {
            // In this branch the window is not shown and the user is not sent home, even if
            // permission is granted, so showCallMinimize has to be called again.
            checkingOverlaysPermission = true;
            XXPermissions.with(activity)
                    .permission(Permission.SYSTEM_ALERT_WINDOW)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ToastUtil.show("现在可以正常显示悬浮窗了");
                            checkingOverlaysPermission = false;
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtil.show("悬浮窗可能无法正常显示");
                        }
                    });
        }
    }

    /**
     * 通话小窗口显示 V2
     **/
    private void showCallMinimizeV2() {
        // Pinned to the right edge, vertically centred and shifted 200 down, and draggable;
        // mMinimizeWindow keeps the reference for processMinimize and recyclerMini.
        mMinimizeWindow = new XToast<>(CommonAppContext.getInstance())
                .setContentView(R.layout.rc_voip_float_box)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .setYOffset(200)
                .setDraggable(new SpringDraggable())
                .setOnClickListener(R.id.btn_floating, new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {
                        // REORDER_TO_FRONT brings an existing VideoChatActivity in the task
                        // forward instead of stacking a new one; unlike processMinimize, no
                        // callAction extra is sent.
                        Intent intent = new Intent(CommonAppContext.getInstance(), VideoChatActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        CommonAppContext.getInstance().startActivity(intent);
                        // recyclerMini also clears mMinimizeWindow, so a later processMinimize
                        // returns early.
                        toast.recycle();
                        recyclerMini();
                    }
                });
        mMinimizeWindow.show();
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * Flips the flag on each call; handUpRelease always resets it to false.
     */
    public void setMiniClick() {
        miniClick = !miniClick;
    }

    public void handUpRelease(String roomID) {
        miniClick = false;
        WebSocketUtil.getInstance().send(WebSocketBean.getHandupParams(roomID, mStatus));
    }

    /**
     * 恢复从新进入音视频界面
     */
    public void processMinimize() {
        // Does nothing when no window was created or it is no longer on screen.
        if (mMinimizeWindow == null || !mMinimizeWindow.isShowing()) return;
        Intent intent = new Intent(CommonAppContext.getInstance(), VideoChatActivity.class);
        // Tells VideoChatActivity to resume the current call rather than start a new one.
        intent.putExtra("callAction", RongCallAction.ACTION_RESUME_CALL.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mMinimizeWindow.startActivity(intent);
        mMinimizeWindow.recycle();
    }

    /**
     * Nulls the field after recycling, so calling it again has no effect.
     */
    public void recyclerMini() {
        if (mMinimizeWindow != null) {
            mMinimizeWindow.recycle();
            mMinimizeWindow = null;
        }
    }

}
