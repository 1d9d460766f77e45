/*
 * Runs a one-to-one chat screen. It builds the conversation partner and the local user from the
 * launch intent and app config, sets up a message list with text, image, voice, location and call
 * bubbles, and wires the input bar, emoji panel and voice recorder. Each outgoing send goes to
 * JMessageClient first, and the new bubble is added to the list straight away, without waiting for
 * the send result. Incoming IM events and socket hang-ups are added to the same adapter. The IM
 * event receiver and the socket listener are registered in onCreate and released in onDestroy, so
 * the activity gets no callbacks after it is destroyed.
 */
package com.stfalcon.chatkit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.stfalcon.chatkit.EmotionKeyboard;
import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.audiorecord.AudioRecorderButton;
import com.stfalcon.chatkit.commons.models.Dialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.commons.models.User;
import com.stfalcon.chatkit.dialogs.message.IncomingImageMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.IncomingLocationMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.IncomingTelMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.IncomingTextMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.IncomingVoiceMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingImageMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingLocationMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingTelMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingTextMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingVoiceMessageViewHolder;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.CommonUtils;
import com.stfalcon.chatkit.utils.MessageUtil;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.HtmlConfig;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.utils.MD5Util;
import com.pelbelia.common.utils.PictureUtil;
import com.pelbelia.common.utils.RouteUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.jpush.dialog.UserMoreDialogFragment;
import com.pelbelia.jpush.http.ImHttpUtil;
import com.pelbelia.jpush.utils.ImMessageUtil;
import com.pelbelia.jpush.utils.LocationUtil;
import com.pelbelia.jpush.utils.WebSocketUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessagesActivity extends BaseMessagesActivity implements
        MessagesListAdapter.OnMessageLongClickListener<MessageBean>, MessageInput.InputListener, MessageInput.AttachmentsListener
        , View.OnClickListener, MessageHolders.ContentChecker, AudioRecorderButton.AudioFinishRecorderListener, WebSocketUtil.SocketListener {

    /**
     * The content-type bytes are both the keys given to registerContentType and the values tested
     * in hasContentFor, so each pair must stay equal for a custom bubble to be chosen.
     */
    private static final byte CONTENT_TYPE_VOICE = 1; //语音消息
    private static final byte CONTENT_TYPE_LOCATION = 2; //位置类型
    private static final byte CONTENT_TYPE_TEL = 3;//网络电话
    /**
     * Extra key shared by open() and initAdapter; renaming it on one side alone makes initAdapter
     * fall back to the separate string extras.
     */
    private final static String DIALOGS = "dialog";
    private View mRootView;
    private TextView btnSend;
    private ImageView emotionButton;
    private ImageView imgVoice;
    private TextView mTvDialogName;
    private AudioRecorderButton audioRecorderButton;

    public static void open(Context context, Dialog dialog) {
        Intent intent = new Intent(context, MessagesActivity.class);
        intent.putExtra(DIALOGS, dialog);
        context.startActivity(intent);
    }

    /**
     * Called by JMessageClient for each received message once registerEventReceiver(this) has run.
     * Bubbles are added on the UI thread, while mMessages is appended on the calling thread.
     */
    public void onEvent(MessageEvent event) {
        Message message = event.getMessage();
        String fromUid = ImMessageUtil.getInstance().getAppUid(message);
        // A message from anyone but the local user or the dialog partner belongs to another
        // conversation and is left to it.
        if (!fromUid.contentEquals(senderID) && !fromUid.contentEquals(mDialog.getId())) return;

        // Any message whose app uid equals the local uid is shown as from mMyUser; the partner's
        // is shown as from mDialogUser.
        MessageBean messageBean = MessageUtil.getBean2Message(message, fromUid.contentEquals(senderID) ? mMyUser : mDialogUser);
        mMessages.add(messageBean);
        runOnUiThread(() -> {
            messagesAdapter.addToStart(messageBean, true);
        });
        // After each accepted message the whole conversation is marked read, so the unread count
        // stays at zero while this screen is open.
        ImMessageUtil.getInstance().markAllMessagesAsRead(mDialog.getId());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holder_messages);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_user_report).setOnClickListener(this);
        editContent = findViewById(R.id.bar_edit_text);
        emotionButton = findViewById(R.id.emotion_button);
        RelativeLayout topBar = findViewById(R.id.rv_topbar);
        audioRecorderButton = findViewById(R.id.audioRecordButton);
        audioRecorderButton.setAudioFinishRecorderListener(this);
        imgVoice = findViewById(R.id.img_voice);
        mTvDialogName = findViewById(R.id.tv_dialog_name);
        btnSend = findViewById(R.id.text_send);
        btnSend.setOnClickListener(this);
        mRootView = findViewById(R.id.root);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.chatbg_color) //状态栏颜色
                .titleBarMarginTop(topBar)
                .init();
        messagesList = findViewById(R.id.messagesList);
        // initAdapter must run before the emoji setup and the listener registration, because it
        // sets mDialog, senderID and the users that onEvent and every send path read. messagesList
        // must already be found here, since the adapter is attached to it.
        initAdapter();

        addToStart();
        initEmji();


        // Registration is paired with the unregister calls in onDestroy; without them the client
        // and socket singletons would keep calling a destroyed activity.
        JMessageClient.registerEventReceiver(this);
        WebSocketUtil.getInstance().setListener(this);
    }


    /**
     * Shows the report and block menu for the current partner, whose id goes to the fragment as
     * "toUid".
     */
    private void showMoreDialog() {
        UserMoreDialogFragment fragment = new UserMoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("toUid", mDialog.getId());
        fragment.setArguments(bundle);
        fragment.setActionListener(new UserMoreDialogFragment.ActionListener() {
            @Override
            public void onReportClick() {
                // The report page gets the partner id right after the REPORT prefix, then the
                // local uid and token as query parameters.
                String url = HtmlConfig.REPORT + mDialog.getId() + "&uid=" + CommonAppConfig.getInstance().getUid() + "&token=" + CommonAppConfig.getInstance().getToken();
                Intent intent = new Intent("com.ralrevo.shop.webview");
                // setPackage keeps the implicit web-view action inside this app, so no other app
                // can answer it.
                intent.setPackage(MessagesActivity.this.getPackageName());
                intent.putExtra("url",url);
                MessagesActivity.this.startActivity(intent);
            }

            @Override
            public void onBlackClick() {
                // Blocking is skipped when the partner id is empty, for example when the fallback
                // Dialog was built without a "dialog_id" extra.
                if(!TextUtils.isEmpty(mDialog.getId())){
                    ImHttpUtil.setBlack(mDialog.getId());
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "UserMoreDialogFragment");
    }

    /**
     * Every view bound here must already be found in onCreate; the keyboard helper switches
     * between the emoji panel, the voice recorder and the text input. btn1 to btn4 are the
     * attachment actions handled in onClick.
     */
    private void initEmji() {
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(findViewById(R.id.ll_emotion_layout))//绑定表情面板
                .bindToContent(messagesList)//绑定内容view
                .bindToEditText(editContent)//判断绑定那种EditView
                .bindToEmotionButton(emotionButton)//绑定表情按钮
                .bindToVoiceButton(imgVoice)//语音按钮
                .bindToVoiceStart(audioRecorderButton)
                .bindToSend(btnSend)
                .build();
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
        findViewById(R.id.btn3).setOnClickListener(this);
        findViewById(R.id.btn4).setOnClickListener(this);
    }


    @Override
    public boolean onSubmit(CharSequence input) {
        // The bubble's id is the JMessage message id as a string, and its date is the message's
        // create time. The local bubble and the sent message therefore share an id and a
        // timestamp.
        Message message = JMessageClient.createSingleTextMessage(mDialog.getId(), input.toString());
        message.setOnSendCompleteCallback(sendMsg);
        JMessageClient.sendMessage(message);
        MessageBean bean = new MessageBean(
                String.valueOf(message.getId())
                ,
                mMyUser, input.toString(),
                new Date(message.getCreateTime()));

        // The bubble appears before the send result arrives; if the send fails, sendMsg only shows
        // a toast and the bubble stays.
        messagesAdapter.addToStart(
                bean, true);
        editContent.setText("");
        // Returning true tells the input view the text was accepted; the field is already cleared
        // one line above.
        return true;
    }

    /**
     * Resolves the conversation, creates the two User objects and registers the bubble layouts for
     * each content type.
     */
    private void initAdapter() {

        Intent intent = getIntent();
        mDialog = (Dialog) intent.getParcelableExtra(DIALOGS);
        // Fallback for callers that pass plain string extras instead of a Parcelable Dialog: a
        // Dialog is built from id, name and photo, with an empty user list.
        if (mDialog == null) {
            String id = intent.getStringExtra("dialog_id");
            String name = intent.getStringExtra("dialog_name");
            String image = intent.getStringExtra("dialog_photo");
            mDialog = new Dialog(id, name, image, new ArrayList<User>(), null, 0);
        }
        senderID = CommonAppConfig.getInstance().getUid();
        UserBean bean = CommonAppConfig.getInstance().getUserBean();

        // mDialogUser and mMyUser are the authors given to every bubble; onEvent chooses between
        // them by comparing the sender uid with senderID.
        mDialogUser = new User(mDialog.getId(), mDialog.getDialogName(), mDialog.getDialogPhoto(), true);
        mMyUser = new User(senderID, bean.getUserNiceName(), bean.getAvatar(), true);
        mTvDialogName.setText(mDialog.getDialogName());
        IncomingTextMessageViewHolder.Payload payload = new IncomingTextMessageViewHolder.Payload();
        // click of the avatar
        payload.avatarClickListener = user -> RouteUtil.forwardUserHome(this, user, false);
        IncomingImageMessageViewHolder.Payload imagePayload = new IncomingImageMessageViewHolder.Payload();

        // The image payload is shared by the incoming and the outgoing image holders, so tapping
        // any image opens the same full-screen viewer over the tapped view.
        imagePayload.avatarClickListener = new IncomingImageMessageViewHolder.OnImageClickListener() {
            @Override
            public void onImageClick(ImageView view, MessageBean message) {
                new XPopup.Builder(MessagesActivity.this)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                        .asImageViewer(view, message.getImageUrl(), true, Color.parseColor("#f1f1f1"), -1, 0, true, Color.BLACK, new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                            @Override
                            public void onLongPressed(BasePopupView popupView, int position) {
                            }
                        })
                        .show();
            }
        };


        // Each custom type pairs an incoming and an outgoing holder with its layout, and passes
        // this activity as the ContentChecker. hasContentFor then decides per message whether that
        // type applies.
        MessageHolders holdersConfig = new MessageHolders()
                .registerContentType(CONTENT_TYPE_TEL, IncomingTelMessageViewHolder.class, R.layout.item_incoming_tel_message,
                        OutcomingTelMessageViewHolder.class, R.layout.item_outcoming_tel_message, this)
                .registerContentType(CONTENT_TYPE_VOICE, IncomingVoiceMessageViewHolder.class, R.layout.item_incoming_voice_message,
                        OutcomingVoiceMessageViewHolder.class, R.layout.item_outcoming_voice_message,
                        this)
                .registerContentType(CONTENT_TYPE_LOCATION, IncomingLocationMessageViewHolder.class, R.layout.item_incoming_location_message,
                        OutcomingLocationMessageViewHolder.class, R.layout.item_outcoming_location_message,
                        this)
                .setIncomingTextConfig(
                        IncomingTextMessageViewHolder.class,
                        R.layout.item_custom_incoming_text_message,
                        payload)
                .setOutcomingTextConfig(
                        OutcomingTextMessageViewHolder.class,
                        R.layout.item_custom_outcoming_text_message)
                .setIncomingImageConfig(IncomingImageMessageViewHolder.class, R.layout.item_custom_incoming_image_message,
                        imagePayload)
                .setOutcomingImageConfig(OutcomingImageMessageViewHolder.class, R.layout.item_custom_outcoming_image_message,
                        imagePayload);
        // senderID is given to the adapter as the local user's id, which is what separates the
        // incoming holders from the outgoing ones.
        messagesAdapter = new MessagesListAdapter<>(senderID, holdersConfig, imageLoader);
        messagesAdapter.setOnMessageLongClickListener(this);
        messagesAdapter.setLoadMoreListener(this);
        messagesList.setAdapter(messagesAdapter);
    }


    @Override
    public void onMessageLongClick(MessageBean message) {
        // Image, voice and location bubbles are created with empty text, so a long press on them
        // copies nothing and shows no toast.
        if (!CommonUtils.isEmpty(message.getText())) {
            messagesAdapter.copyToClipboard(this, message.getText());
            ToastUtil.show("已复制");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_send) {
            onSubmit(editContent.getText().toString());
        } else if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn1) {
            // Gallery and camera use the same result listener, so a picked and a freshly taken
            // photo are both sent as an image message.
            PictureUtil.openPicture(this, getOnResultCallbackListener());
        } else if (v.getId() == R.id.btn2) {
            PictureUtil.openCamera(this, getOnResultCallbackListener());
        } else if (v.getId() == R.id.btn3) {
            LocationUtil.getLocation(this, new LocationUtil.LocationCallBack() {
                @Override
                public void onSuccess(double latitude, double longitude, int scale, String address) {
                    // The scale comes back as an int and is narrowed to short for the JMessage
                    // location API; getLocationUrl still takes it as an int.
                    sendLocationMessage(latitude, longitude, (short) scale, address);
                }
            });
        } else if (v.getId() == R.id.btn4) {
            WebSocketUtil.getInstance().callVideo(this, mDialog.getId());
        } else if (v.getId() == R.id.btn_user_report) {
            showMoreDialog();
        }
    }

    /**
     * The bubble carries the same coordinates and scale as the sent message, plus a static-map
     * image URL for its preview.
     */
    private void sendLocationMessage(double latitude, double longitude, short scale, String address) {
        Message message = JMessageClient.createSingleLocationMessage(mDialog.getId(), CommonAppConfig.getInstance().getJPushAppKey(), latitude, longitude, scale, address);
        message.setOnSendCompleteCallback(sendMsg);
        JMessageClient.sendMessage(message);
        String locationUrl = getLocationUrl(latitude, longitude, scale);
        MessageBean bean = new MessageBean(String.valueOf(message.getId())
                , mMyUser, "", new Date(message.getCreateTime()));
        bean.setLocation(new MessageBean.Location(latitude, longitude, scale, address, locationUrl));
        bean.setCreatedAt(new Date(message.getCreateTime()));
        messagesAdapter.addToStart(bean, true);
    }

    /**
     * Builds a signed static-map URL. The signed string is the request path with the parameters in
     * alphabetical order (center, key, scale, size, zoom) and the app secret appended directly
     * after them; its MD5 is sent as sig. The final request lists the same parameters in a
     * different order and never includes the secret. Example: latitude 31.2, longitude 121.4,
     * scale 15 gives center=31.2,121.4 and zoom=15 in both strings, with a fixed size of 200*120
     * at scale 2.
     */
    private String getLocationUrl(double latitude, double longitude, int scale) {
        String url = "/ws/staticmap/v2/?center=" +
                latitude + "," + longitude +
                "&key=" + CommonAppConfig.getInstance().getTxMapAppKey() +
                "&scale=2" +
                "&size=200*120" +
                "&zoom=" + scale +
                CommonAppConfig.getInstance().getTxMapAppSecret();
        String sig = MD5Util.getMD5(url);
        String imgUrl = "https://apis.map.qq.com/ws/staticmap/v2/?" +
                "center=" +
                latitude + "," + longitude +
                "&size=200*120" +
                "&scale=2" +
                "&zoom=" + scale +
                "&key=" + CommonAppConfig.getInstance().getTxMapAppKey() +
                "&sig=" + sig;
        return imgUrl;
    }

    /**
     * 语音结束
     */
    @Override
    public void onFinish(int second, String filePath) {
        try {
            // createSingleVoiceMessage throws FileNotFoundException when the recorded file is
            // missing. In that case nothing is sent and no bubble is added; only a stack trace is
            // printed.
            Message message = JMessageClient.createSingleVoiceMessage(mDialog.getId(), new File(filePath), second);
            message.setOnSendCompleteCallback(sendMsg);
            JMessageClient.sendMessage(message);
            MessageBean bean = new MessageBean(
                    String.valueOf(message.getId())

                    , mMyUser, "", new Date(message.getCreateTime()));
            // The voice bubble points at the local recording path, and hasContentFor requires a
            // non-empty URL for it to count as a voice bubble.
            bean.setVoice(new MessageBean.Voice(filePath, second));
            messagesAdapter.addToStart(
                    bean, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 返回图片选择监听
     */
    private OnResultCallbackListener<LocalMedia> getOnResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first selected item is sent; its real file path is used both for the
                // upload and for the local bubble.
                String path = result.get(0).getRealPath();
                try {
                    Message message = JMessageClient.createSingleImageMessage(mDialog.getId(), new File(path));
                    message.setOnSendCompleteCallback(sendMsg);
                    JMessageClient.sendMessage(message);
                    MessageBean bean = new MessageBean(
                            String.valueOf(message.getId())

                            , mMyUser, "", new Date(message.getCreateTime()));
                    bean.setImage(new MessageBean.Image(path));
                    messagesAdapter.addToStart(
                            bean, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no IM event or socket callback reaches the
        // activity while it is being torn down.
        JMessageClient.unRegisterEventReceiver(this);
        WebSocketUtil.getInstance().setListener(null);
        super.onDestroy();
    }

    /**
     * Shared completion callback for every send path; a response code of 0 is success, and any
     * other code only shows a failure toast.
     */
    BasicCallback sendMsg =
            new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode != 0) {
                        ToastUtils.show("消息发送失败");
                    }
                }
            };

    @Override
    public boolean hasContentFor(IMessage message, byte type) {
        MessageBean messageBean = (MessageBean) message;
        if (type == CONTENT_TYPE_VOICE) {
            return messageBean.getVoice() != null && messageBean.getVoice().getUrl() != null
                    && !messageBean.getVoice().getUrl().isEmpty();
        } else if (type == CONTENT_TYPE_LOCATION) {
            return messageBean.getLocation() != null && messageBean.getLocation().isNotEmpty();
        } else if (type == CONTENT_TYPE_TEL) {
            return messageBean.getTelephone() != null;
        }
        return false;
    }

    @Override
    public void onAddAttachments() {

    }

    @Override
    public void onBackPressed() {
        // When the emoji keyboard helper handles the back press, for example by closing a panel,
        // the activity stays open; otherwise the normal back handling runs.
        if (mEmotionKeyboard.interceptBackPress()) {
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onHangup(Message message) {

        MessageBean messageBean = MessageUtil.getBean2Message(message, mMyUser);
        mMessages.add(messageBean);

        messagesAdapter.addToStart(messageBean, true);
    }
}
