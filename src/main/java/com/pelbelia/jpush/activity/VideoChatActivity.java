/*
 * Runs a one-to-one video call screen on the Zego Express engine, entered as an outgoing or
 * incoming call through the two static starters, which pack the peer's details into a
 * WebSocketBean extra. main() runs a fixed sequence: bind views, read the intent, create the
 * engine, install callbacks, log into the room and show the local preview in the large view.
 * Engine callbacks drive the rest: the caller publishes once the room connects, a new remote
 * stream records its ID, and answering publishes and plays that stream. Static state in
 * JMRtcManager (call action, play stream ID, camera side) is shared with other screens and decides
 * in onDestroy whether the engine survives a minimized call.
 */
package com.pelbelia.jpush.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.Constants;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.common.bean.GiftBean;
import com.pelbelia.common.bean.WebSocketBean;
import com.pelbelia.common.event.FollowEvent;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.CommonUtils;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.RouteUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.XPopUtil;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.bean.SocketResponseBean;
import com.pelbelia.jpush.databinding.ActivityVideoChatBinding;
import com.pelbelia.jpush.event.Accpet;
import com.pelbelia.jpush.event.GiftEvent;
import com.pelbelia.jpush.gift.LiveGiftDialogFragment;
import com.pelbelia.jpush.persenter.LiveGiftAnimPresenter;
import com.pelbelia.jpush.rtc.RongCallAction;
import com.pelbelia.jpush.rtc.RongNotificationInterface;
import com.pelbelia.jpush.utils.JMRtcManager;
import com.pelbelia.jpush.utils.WebSocketUtil;

import im.zego.commontools.logtools.AppLogger;
import im.zego.commontools.logtools.LogView;
import im.zego.commontools.logtools.logLinearLayout;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.constants.ZegoLanguage;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class VideoChatActivity extends AbsActivity implements View.OnClickListener {

    /**
     * Created in createEngine and dereferenced by setEventHandler, loginRoom and startPreView, so
     * createEngine must run before any of them, as main() orders it.
     */
    ZegoExpressEngine engine;

    private RelativeLayout mRvOutGoing;
    private View mIncomeView;
    private View mIncomeAnswer;
    private View mIncomeHangup;

    /**
     * A fixed ID, so each showOnGoingNotification call replaces the previous call notification
     * instead of adding another.
     */
    private static final int CALL_NOTIFICATION_ID = 4000;
    /**
     * Tracks the view swap after the call connects: false means the local preview is in the small
     * view and the remote stream in the large one, true means the reverse; the small view's click
     * handler flips it after each swap.
     */
    public boolean miniClick =false;
    TextView roomIDTextView;
    TextView userIDTextView;
    TextView publishStreamIDTextView;
    TextureView mLPreviewContainer;
    TextureView mSPreviewContainer;



    private WebSocketBean webSocketBean;

    /**
     * The three states below are the latest values reported by engine callbacks; they stay null
     * until the first callback, and onDestroy and destory check them to skip stop or logout calls
     * for things that never started.
     */
    ZegoRoomState roomState;
    ZegoPublisherState publisherState;
    ZegoPlayerState playerState;

    String roomID ;
    /**
     * The logged-in user's ID; getVideoChatConfig also uses it as the published stream ID.
     */
    String userID;
    /**
     * ID of the peer's stream, filled by onRoomStreamUpdate on ADD; while it is empty, accpet
     * publishes but does not start playback.
     */
    String playStreamID ;
    private ViewGroup mGiftGroup;
    private LiveGiftAnimPresenter mLiveGiftAnimPresenter;
    private ActivityVideoChatBinding binding;
    private Drawable mFollowDrawable;
    private Drawable mUnFollowDrawable;
    private ValueAnimator mFollowAnimator;
    private boolean mFollowAnimatorPlaying;
    private RongCallAction callAction;
    private String mGiftListJson;
    /**
     * Set by accpet(); once true, startLive returns at once, so the local stream is published at
     * most once even though accpet() can run several times.
     */
    private boolean accpet;
    String publishStreamID;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Used on the calling side: the peer is the callee, taken from call_info's pid and the
     * response's top-level avatar, sex and name. Nothing starts when checkConversationEnvironment
     * fails, and the application context plus FLAG_ACTIVITY_NEW_TASK allows starting from outside
     * an activity.
     */
    public static void startCallVideo(Context context, SocketResponseBean data) {
        if (!CommonUtils.checkConversationEnvironment()) return;
        final Intent intent = new Intent(context, VideoChatActivity.class);
        WebSocketBean webSocketBean = new WebSocketBean(data.getData().getCall_info().getPid(), data.getRoomId(), data.getAvatar(),data.getSex(),data.getName());
        webSocketBean.setIs_follow("1".equals(data.getData().getCall_info().getIs_follow()));
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("data",webSocketBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }


    /**
     * Used on the receiving side: the peer is the caller, taken from call_info's uid and u_name
     * and u_info's avatar and sex. is_follow becomes true only for the exact string "1".
     */
    public static void startIncomeVideo(CommonAppContext context, SocketResponseBean data) {
        if (!CommonUtils.checkConversationEnvironment()) return;

        final Intent intent = new Intent(context, VideoChatActivity.class);
        WebSocketBean webSocketBean = new WebSocketBean(data.getData().getCall_info().getUid(), data.getRoomId(), data.getData().getU_info().getAvatar(),data.getData().getU_info().getSex(),data.getData().getCall_info().getU_name());
        webSocketBean.setIs_follow("1".equals(data.getData().getCall_info().getIs_follow()));
        intent.putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.getName());
        intent.putExtra("data",webSocketBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonAppContext.getInstance().startActivity(intent);
    }

    @Override
    protected ViewGroup getLayout() {
        // Every binding.* view used by this class comes from this inflated root.
        binding = ActivityVideoChatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void main() {
        // Registration lets onGiftEvent, onFollowEvent and onAccpet receive EventBus posts on the
        // main thread.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).transparentStatusBar().titleBarMarginTop(binding.rvCallingTopbar).autoDarkModeEnable(true).hideBar(BarHide.FLAG_SHOW_BAR).init();
        bindView();
        // Must precede setupView, which shows roomID and userID and logs into the room with them.
        getVideoChatConfig();
        setLogComponent();
        createEngine();
        // Handlers go in before setupView calls loginRoom, so the room-connected callback that may
        // call startLive is not missed.
        setEventHandler();
        setupView();
        startPreView(false);
        setApiCalledResult();
    }

    /**
     * isL false puts the preview into the large view and true into the small one. main() uses
     * false while waiting; the PLAYING callback uses true, leaving the large view free for the
     * remote stream that accpet plays there.
     */
    private void startPreView(boolean isL) {
        if (!isL) {
            ZegoCanvas previewCanvas = new ZegoCanvas(mLPreviewContainer);
            previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPreview(previewCanvas);
        } else {
            ZegoCanvas previewCanvas = new ZegoCanvas(mSPreviewContainer);
            previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPreview(previewCanvas);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the minimized state
        // entered through the minimize button.
        JMRtcManager.getInstance().recyclerMini();
    }

    @Override
    protected void onStop() {
        super.onStop();
        L.e("极光IM","BaseCallActivity onStop");
    }

    @Override
    protected void onDestroy() {
        // Remote playback is stopped in both branches below, so even a minimized call no longer
        // plays into this screen's views.
        if (playerState != null  && playerState != ZegoPlayerState.NO_PLAY) {
            engine.stopPlayingStream(playStreamID);
        }
        // A minimized call in the resumed state keeps preview, publishing, room and engine alive
        // for JMRtcManager; any other exit, such as after a hang-up sets ACTION_HANGUP, tears
        // everything down.
        if (JMRtcManager.shouldMinimize && JMRtcManager.mCurrentState.equals(RongCallAction.ACTION_RESUME_CALL)) {
            L.e("极光IM","聊天页面 onDestroy  小窗");
        } else {
            L.e("极光IM","聊天页面 onDestroy");
            destory();
        }
        super.onDestroy();
    }

    private void destory() {
        // Teardown goes from the inside out: preview, then publishing, then room logout, and only
        // then the engine itself, since the earlier calls need a live engine.
        engine.stopPreview();
        if (publisherState != null && publisherState != ZegoPublisherState.NO_PUBLISH) {
            engine.stopPublishingStream();
        }
        if (roomState != null && roomState != ZegoRoomState.DISCONNECTED) {
            engine.logoutRoom(roomID);
        }
        ZegoExpressEngine.destroyEngine(null);
    }

    //=========================UI===========================================================


    public void bindView(){
        // previewView is the large full-screen view and playView the small overlay; the rest of
        // the class refers to them only through these two fields.
        mLPreviewContainer = findViewById(R.id.previewView);
        mSPreviewContainer = findViewById(R.id.playView);
        roomIDTextView = (TextView) findViewById(R.id.roomIDTextView);
        userIDTextView = (TextView) findViewById(R.id.userIDTextView);
        publishStreamIDTextView = (TextView) findViewById(R.id.publishStreamIDTextView);
        mIncomeView = findViewById(R.id.income_view);
        mIncomeAnswer = findViewById(R.id.rc_voip_call_hang_answer);
        mRvOutGoing = findViewById(R.id.rv_call_outgoing);
        mIncomeHangup = findViewById(R.id.rc_voip_call_hang_up2);
        binding.rcVoipCallHangUp.setOnClickListener(this);
        mIncomeAnswer.setOnClickListener(this);
        mRvOutGoing.setOnClickListener(this);
        binding.ivCallingSwitchCaramel.setOnClickListener(this);
        binding.btnCallingHangUp.setOnClickListener(this);
        binding.rcVoipCallHangUp.setOnClickListener(this);
        binding.rcVoipCallMinimize.setOnClickListener(this);

        // The incoming hang-up and answer buttons are wired by ID here; onClick sends hang-up to
        // the shared confirm dialog and answer to acceptCall.
        findViewById(R.id.rc_voip_call_hang_up2).setOnClickListener(this);
        findViewById(R.id.rc_voip_call_hang_answer).setOnClickListener(this);

        mGiftGroup = findViewById(R.id.gift_group_1);
        binding.ivCallingGift.setOnClickListener(this);
        binding.rvAvatar.setOnClickListener(this);
        binding.btnFollow.setOnClickListener(this);

    }

    public void getVideoChatConfig(){
        Intent data = getIntent();
        // Turns the action string written by the starters or showOnGoingNotification back into a
        // RongCallAction; the rest of the screen branches on this value.
        callAction = RongCallAction.valueOf(data.getStringExtra("callAction"));
        webSocketBean = data.getParcelableExtra("data");
        // Without the data extra, roomID and userID stay null, and publishStreamID below is null
        // as well.
        if (webSocketBean != null) {
            roomID = webSocketBean.getRoom_id();
            userID = CommonAppConfig.getInstance().getUid();
        }
        publishStreamID =userID;
    }
    public void setupView(){
        mFollowDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_video_follow_1);
        mUnFollowDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_video_follow_0);

        roomIDTextView.setText(String.format("roomID:%s",roomID));
        userIDTextView.setText(String.format("userID:%s",userID));
        publishStreamIDTextView.setText(String.format("publishStreamID:%s",publishStreamID));
        mSPreviewContainer.setVisibility(View.INVISIBLE);
        // Shared through JMRtcManager so code outside this screen can see which phase the call is
        // in.
        JMRtcManager.mCurrentState =callAction;
        loginRoom();

        // An outgoing call keeps the layout's default outgoing and waiting views; an incoming call
        // swaps them for the answer and hang-up panel.
        if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {

        } else if(callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            mIncomeView.setVisibility(View.VISIBLE);
            mRvOutGoing.setVisibility(View.GONE);
            binding.tvCallWaitting.setVisibility(View.GONE);
        }
        initUserView();

        // tapping the small view swaps the local preview and the remote stream between the two views
        mSPreviewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!miniClick) {
                        ZegoCanvas previewCanvas = new ZegoCanvas(mLPreviewContainer);
                        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
                        engine.startPreview(previewCanvas);
                        ZegoCanvas playCanvas = new ZegoCanvas(mSPreviewContainer);
                        engine.startPlayingStream(playStreamID, playCanvas);
                    } else {
                        ZegoCanvas previewCanvas = new ZegoCanvas(mSPreviewContainer);
                        engine.startPreview(previewCanvas);
                        ZegoCanvas playCanvas = new ZegoCanvas(mLPreviewContainer);
                        playCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
                        engine.startPlayingStream(playStreamID, playCanvas);
                    }
                    miniClick=!miniClick;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initUserView() {
        // A resumed call hides the large peer card, but the top bar's name, ID, sex and portrait
        // are still filled below, so webSocketBean must not be null here.
        if (RongCallAction.ACTION_RESUME_CALL.equals(callAction)) {
            binding.rvUserInfo.setVisibility(View.GONE);
        } else {
            binding.rvUserInfo.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(webSocketBean.getName());
            ImgLoader.loadPortrait(CommonAppContext.getInstance(), CommonUtils.getImgUrl(webSocketBean.getAvatar()), R.mipmap.default_ico, binding.ivPortrait);
        }
        binding.tvUserid.setText("ID:" + webSocketBean.getPid());
        binding.tvTopUserName.setText(webSocketBean.getName());
        binding.ivMale.setImageResource(webSocketBean.isMale() ? R.mipmap.sex_male : R.mipmap.sex_female);
        binding.ivTopMale.setImageResource(webSocketBean.isMale() ? R.mipmap.sex_male : R.mipmap.sex_female);
        // Already followed leaves the follow button without an image; otherwise it shows the
        // unfollow icon and is made visible.
        if (webSocketBean.isIs_follow()) {
            binding.btnFollow.setImageResource(0);
        } else {
            binding.btnFollow.setImageResource(R.mipmap.icon_video_follow_0);
            binding.btnFollow.setVisibility(View.VISIBLE);
        }
        ImgLoader.loadPortrait(CommonAppContext.getInstance(), CommonUtils.getImgUrl(webSocketBean.getAvatar()), R.mipmap.default_ico, binding.ivTopPortrait);
    }

    public void setLogComponent(){

        logLinearLayout componentView = findViewById(R.id.logView);
        componentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LogView(getApplicationContext()).show(getSupportFragmentManager(), null);
            }
        });

    }



    //==================Engine============================

    public void createEngine(){
        AppLogger.getInstance().callApi("Create ZegoExpressEngine");
        // Profile values come from Constants and the application object; echo cancellation, noise
        // suppression and the 720p preset are applied once the engine exists.
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = 0L;
        profile.appSign = Constants.appSign;
        profile.scenario = ZegoScenario.GENERAL;
        profile.application = getApplication();
        engine =ZegoExpressEngine.createEngine(profile, null);
        engine.setDebugVerbose(true,ZegoLanguage.CHINESE);
        engine.enableAEC(true);
        engine.enableANS(true);
        engine.enableTransientANS(true);
        engine.enableHeadphoneAEC(true);


        ZegoVideoConfig videoConfig = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P);
        engine.setVideoConfig(videoConfig);

    }
    public void setEventHandler(){
        engine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onPlayerQualityUpdate(final String streamID, final ZegoPlayStreamQuality quality) {
                quality.level.ordinal();
            }

            @Override
            public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
                super.onIMRecvBroadcastMessage(roomID, messageList);
                L.e("极光IM","onIMRecvBroadcastMessage --");
                // Only the first message is checked; the text "accpet" is what acceptCall
                // broadcasts, so this is how the caller learns the callee answered and starts its
                // own playback.
                if (messageList!=null&&messageList.size()>0&&"accpet".equals(messageList.get(0).message)){

                    accpet();
                    L.e("极光IM","对方接听电话 --");
                }
            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                L.e("极光IM","onRoomUserUpdate"+updateType);

                // Room user notifications are enabled in loginRoom, so any user leaving this
                // one-to-one room ends the call here.
                if (updateType == ZegoUpdateType.DELETE) {
                    JMRtcManager.mCurrentState = RongCallAction.ACTION_HANGUP;
                    VideoChatActivity.this.finish();
                }
            }

            @Override
            public void onRoomStateUpdate(final String roomID, final ZegoRoomState state, final int errorCode, JSONObject extendedData) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData);

                AppLogger.getInstance().receiveCallback("onRoomStateUpdate, errorCode:%d", errorCode);
                roomState = state;
                if (state == ZegoRoomState.CONNECTED) {
                    // Only the caller publishes on connect; the callee publishes later, when
                    // answering runs accpet and through it startLive.
                    if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
                        startLive();
                    }
                } else if (state == ZegoRoomState.CONNECTING) {
                    if (errorCode == 1002051) {
                        ToastUtils.show("您的网络较差，正在尝试重新连接...");

                    }
                } else {
                    // 登录房间失败处理
                    if (errorCode != 0 && state == ZegoRoomState.DISCONNECTED) {
                        JMRtcManager.mCurrentState = RongCallAction.ACTION_HANGUP;
                        VideoChatActivity.this.finish();
                    }
                }
                L.e("极光IM",  "onRoomStateUpdate" + state + "code :" + errorCode);
            }

            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                L.e("极光IM",  "onRoomStreamUpdate" + updateType);
                if (updateType == ZegoUpdateType.ADD) {
                    // Only the first stream in the list is read. Its ID is stored here and in
                    // JMRtcManager for the minimized view. If the callee answered before this
                    // stream arrived, accpet had returned at the empty ID; calling it again now
                    // skips publishing and starts playing into the large view.
                    ZegoStream stream = streamList.get(0);
                    if (!CommonUtils.isEmpty(stream.streamID)) {
                        playStreamID = stream.streamID;
                        JMRtcManager.playStreamID = playStreamID;
                    }
                    if (accpet) {
                        accpet();

                    }
                } else {
                    // For a removed stream the call is marked as hung up; if playback already
                    // stopped, the method returns without closing, otherwise the loop stops the
                    // matching stream and finishes the screen.
                    JMRtcManager.mCurrentState = RongCallAction.ACTION_HANGUP;

                    if (playerState == ZegoPlayerState.NO_PLAY) return;
                    for (ZegoStream stream : streamList) {
                        if (playStreamID.equals(stream.streamID)) {
                            engine.stopPlayingStream(playStreamID);
                            playStreamID = null;
                        }
                        VideoChatActivity.this.finish();
                    }
                }
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);

                AppLogger.getInstance().receiveCallback("Publisher State Update State: %d", state.value());
                publisherState = state;

            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                AppLogger.getInstance().receiveCallback("Player State Update State: %d", state.value());
                playerState = state;
                // Once the remote stream plays, the preview moves to the small view and the
                // in-call top bar and controls replace the waiting, peer card and incoming panels;
                // any other player state hides the small view.
                if (playerState ==ZegoPlayerState.PLAYING) {
                    startPreView(true);
                    mSPreviewContainer.setVisibility(View.VISIBLE);
                    binding.callingBelowView.setVisibility(View.VISIBLE);
                    binding.tvCallWaitting.setVisibility(View.GONE);
                    binding.rvUserInfo.setVisibility(View.GONE);
                    binding.rvCallingTopbar.setVisibility(View.VISIBLE);
                    binding.rvCallOutgoing.setVisibility(View.GONE);
                    mIncomeView.setVisibility(View.GONE);
                } else {
                    mSPreviewContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onRemoteCameraStateUpdate(final String streamID, final ZegoRemoteDeviceState state) {
                super.onRemoteCameraStateUpdate(streamID, state);

                L.e("极光推送", "远程摄像头status =" + state);

                // close the call unless the remote camera state is one of the tolerated values
                if (state.value() != 0 && state.value() != 10 && state.value() != 12) {
                    VideoChatActivity.this.finish();
                }
            }
        } );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent e) {
        // The presenter is built on the first gift, using the gif and SVGA views and the gift
        // group, and reused for later gifts.
        if (mLiveGiftAnimPresenter == null) {
            mLiveGiftAnimPresenter = new LiveGiftAnimPresenter(mContext, binding.getRoot(),
                    (GifImageView) findViewById(R.id.gift_gif), (SVGAImageView) findViewById(R.id.gift_svga), mGiftGroup);
        }
        mLiveGiftAnimPresenter.showGiftAnim(e.getBean());

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccpet(Accpet e){
        // A third path into accpet besides the answer button and the broadcast message; it goes
        // through the same publish-once guard.
        accpet();
    }

    /**
     * Order matters: startLive runs before the flag is set, so the first call publishes and later
     * calls do not. With no remote stream ID yet it stops there and onRoomStreamUpdate calls it
     * again; otherwise the call is marked resumed and the remote stream plays into the large view.
     */
    private void accpet() {
        startLive();
        accpet = true;
        L.e("playStreamID ---"+playStreamID);
        if (CommonUtils.isEmpty(playStreamID)) return;
        JMRtcManager.mCurrentState = RongCallAction.ACTION_RESUME_CALL;
        ZegoCanvas previewCanvas = new ZegoCanvas(mLPreviewContainer);
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPlayingStream(playStreamID, previewCanvas);
    }

    @Override
    public void onBackPressed() {
    }

    public void loginRoom(){
        AppLogger.getInstance().callApi("Login Room, roomID:%s", roomID);
        ZegoRoomConfig config = new ZegoRoomConfig();
        // User status notification must be on for onRoomUserUpdate to report the peer leaving,
        // which ends the call.
        config.isUserStatusNotify = true;
        engine.loginRoom(roomID, new ZegoUser(userID), config);
    }

    public void startLive(){
        if (accpet) {
            return;
        }
        AppLogger.getInstance().callApi("Start preview");
        AppLogger.getInstance().callApi("Start publishing stream. streamID:%s", publishStreamID);
        engine.startPublishingStream(publishStreamID);
    }





    public void setApiCalledResult(){
        // A global engine callback: each API result is logged as a success when the error code is
        // 0 and as a failure with the code otherwise.
        ZegoExpressEngine.setApiCalledCallback(new IZegoApiCalledEventHandler() {
            @Override
            public void onApiCalledResult(int errorCode, String funcName, String info) {
                super.onApiCalledResult(errorCode, funcName, info);
                if(errorCode == 0) {
                    AppLogger.getInstance().success("[%s]:%s", funcName, info);
                } else {
                    AppLogger.getInstance().fail("[%d]%s:%s", errorCode, funcName, info);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // All three hang-up buttons share one confirm dialog; on confirm the state becomes
        // ACTION_HANGUP before finish, so onDestroy takes the full teardown path.
        if (v.getId()==R.id.rc_voip_call_hang_up||v.getId()==R.id.btn_calling_hang_up||v.getId()==R.id.rc_voip_call_hang_up2) {
            // 挂断逻辑
            XPopUtil.showCommonPop(this, "是否结束视频", "是否结束本次一对一视频?", "取消", "确认结束", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    JMRtcManager.mCurrentState = RongCallAction.ACTION_HANGUP;
                    JMRtcManager.mStatus = "3";
                    JMRtcManager.getInstance().handUpRelease(roomID);
                    VideoChatActivity.this.finish();
                }
            });


        } else if (v.getId() == R.id.iv_calling_switch_caramel) {
            // 切换摄像头
            JMRtcManager.useFrontCamera = !JMRtcManager.useFrontCamera;
            // The side is kept in a static flag, so a later call screen starts from the last
            // chosen camera.
            engine.useFrontCamera(JMRtcManager.useFrontCamera);
        } else if (v.getId() == R.id.rc_voip_call_minimize) {
            // 最小化
            JMRtcManager.getInstance().showCallMinimize(VideoChatActivity.this);

        } else if (v.getId() == R.id.rc_voip_call_hang_answer) {
            // 接听逻辑
            acceptCall();
        } else if (v.getId() == R.id.rv_avatar) {
            // Opens the peer's home page, keyed by the pid from the intent data.
            RouteUtil.forwardUserHome(this, webSocketBean.getPid());
        } else if (v.getId() == R.id.iv_calling_meiyan) {

        } else if (v.getId() == R.id.iv_calling_gift) {
            // 打开礼物
            openGiftWindow();
        } else if (v.getId() == R.id.btn_follow) {
            // 关注
            clickFollow();
        }
    }



    /**
     * Requires login, ignores taps while the follow animation runs, and rejects an empty peer pid
     * before calling the server. The callback's integer value is not read: any callback shows the
     * followed icon and plays the animation.
     */
    private void clickFollow() {
        if (!CommonAppConfig.getInstance().isLogin()) {
            RouteUtil.forwardLogin(mContext);
            return;
        }
        if (mFollowAnimatorPlaying) {
            return;
        }
        if(CommonUtils.isEmpty(webSocketBean.getPid())){
            ToastUtil.show("getPid empty");
            return;
        }
        CommonHttpUtil.setAttention(mTag, webSocketBean.getPid(), new CommonCallback<Integer>() {
            @Override
            public void callback(Integer value) {
                if (mFollowAnimator == null) {
                    // The animator is built once, on the first successful follow, and reused
                    // afterwards.
                    initFollowAnimation();
                }
                binding.btnFollow.setImageDrawable(mFollowDrawable);
                mFollowAnimator.start();
            }
        });


    }

    public void openGiftWindow() {
        LiveGiftDialogFragment fragment = new LiveGiftDialogFragment();
        Bundle bundle = new Bundle();
        // The gift dialog receives the peer's pid as its only argument.
        bundle.putString("pid", webSocketBean.getPid());
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "LiveGiftDialogFragment");
    }
    public void sendGiftMessage(GiftBean bean, String avatar, String giftName, int giftWorth, int giftNumber, int giftTotalNumber, int time, int isBigSend) {

        // The gift type goes into sendGift's type slot.
        int bigGift = bean.getType();
        // Of the parameters, only the bean's type and ID and giftNumber reach sendGift; the
        // avatar, name, worth, totals, time and isBigSend are unused, and the remaining slots get
        // fixed zeros or null.
        WebSocketUtil.getInstance().sendGift(webSocketBean.getUid(), webSocketBean.getPid(), 0, bean.getId(), giftNumber, null, 0, 0, bigGift);

    }

    public String getGiftListJson() {
        return mGiftListJson;
    }
    public void setGiftListJson(String giftListJson) {
        mGiftListJson = giftListJson;
    }

    /**
     * Answering runs in order: tell the server over the WebSocket, mark the call resumed, publish
     * and try to play through accpet, then broadcast "accpet" into the room so the caller's
     * onIMRecvBroadcastMessage starts its side.
     */
    private void acceptCall() {
        WebSocketUtil.getInstance().send(WebSocketBean.getAnswerVIdeoParams(roomID));
        JMRtcManager.mCurrentState = RongCallAction.ACTION_RESUME_CALL;
        accpet();
        engine.sendBroadcastMessage(roomID, "accpet", new IZegoIMSendBroadcastMessageCallback() {
            @Override
            public void onIMSendBroadcastMessageResult(int errorCode, long messageID) {
                L.e("极光IM","接听电话 -----errorCode :"+errorCode+"messageID="+messageID);
            }
        });

    }

    /**
     * The pending intent reopens this screen with ACTION_RESUME_CALL and the same peer data, so
     * getVideoChatConfig reads them again and initUserView hides the peer card.
     * FLAG_UPDATE_CURRENT with request code 1000 makes a later call replace the extras of an
     * earlier pending intent.
     */
    public void showOnGoingNotification(String title, String content) {
        Intent intent = new Intent(this, VideoChatActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("floatbox", bundle);
        intent.putExtra("callAction", RongCallAction.ACTION_RESUME_CALL.getName());
        intent.putExtra("data", webSocketBean);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        this.showNotification(this, title, content, pendingIntent, CALL_NOTIFICATION_ID);
    }
    private void showNotification(Context context, String title, String content, PendingIntent pendingIntent, int notificationId) {
        Notification notification = RongNotificationInterface.createNotification(context, title, pendingIntent, content, RongNotificationInterface.SoundType.SILENT, "rc_notification_voip_id");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Auto-cancel removes the notification once the user taps it.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        // Channels exist only from Android O on; this one has low importance and no lights,
        // vibration or sound, and recreating an existing channel on later calls does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("rc_notification_voip_id", "VOIP", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        if (notification != null) {
            L.e("极光推送","sendNotification() real notify! notificationId: " + notificationId + " notification: " + notification.toString());
            notificationManager.notify(notificationId, notification);
        }
    }

    private void initFollowAnimation() {
        // Scale runs 1.0 up to 1.4, then down to 0.2 over 1000 ms: the button swells, then shrinks
        // nearly out of sight.
        mFollowAnimator = ValueAnimator.ofFloat(1.0f, 1.4f, 0.2f);
        mFollowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.btnFollow.setScaleX(value);
                binding.btnFollow.setScaleY(value);
            }
        });
        mFollowAnimator.setDuration(1000);
        mFollowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mFollowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start and end listeners keep mFollowAnimatorPlaying in step with the
                // animation, giving clickFollow its guard against repeated taps.
                mFollowAnimatorPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFollowAnimatorPlaying = false;
                // After the animation a visible follow button is hidden and its scale reset to 1,
                // so it does not stay shrunk if it is shown again.
                if (binding.btnFollow != null) {
                    if (binding.btnFollow.getVisibility() == View.VISIBLE) {
                        binding.btnFollow.setVisibility(View.INVISIBLE);
                    }
                    binding.btnFollow.setScaleX(1f);
                    binding.btnFollow.setScaleY(1f);
                }
            }
        });
    }



}
