/*
 * End-to-end tests of the conversation screen, logged in as 1001 and talking to 1002, against the
 * local backend started by AppTestSupport. setUp opens MessagesActivity through its open() helper
 * for a dialog with 1002 and holds its list. The peer's received messages are collected through an
 * event receiver on a JMessageClient.Peer. Helpers idle the main looper after each click and check
 * the newest row, which is adapter position 0 because the list is reversed. The tests cover
 * sending and receiving text, history, pictures, location, voice, video calls, the report and
 * block menu, copying and the back key.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.bean.WebSocketBean;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.jpush.activity.LocationActivity;
import com.pelbelia.jpush.utils.WebSocketUtil;
import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.activity.MessagesActivity;
import com.stfalcon.chatkit.commons.models.Dialog;
import com.stfalcon.chatkit.dialogs.message.IncomingTextMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingImageMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingLocationMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingTelMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingTextMessageViewHolder;
import com.stfalcon.chatkit.dialogs.message.OutcomingVoiceMessageViewHolder;
import com.stfalcon.chatkit.messages.MessagesList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import standin.ApiServer;
import standin.CallServer;

/** The conversation screen and its bubbles, logged in as 1001, talking with 1002. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private ApiServer mServer;
    private ActivityController<MessagesActivity> mController;
    private MessagesActivity mActivity;
    private MessagesList mList;
    private final JMessageClient.Peer mPeer = new JMessageClient.Peer("1002");
    /**
     * Copy-on-write because the event receiver adds messages while test code reads the list inside
     * waitFor.
     */
    private final List<Message> mPeerReceived = new CopyOnWriteArrayList<>();

    /** The peer's phone: every message that reaches 1002. */
    public class PeerPhone {
        /**
         * Registered on mPeer in setUp; every message delivered to 1002 is added to mPeerReceived.
         */
        public void onEvent(MessageEvent event) {
            mPeerReceived.add(event.getMessage());
        }
    }

    @Before
    public void setUp() throws Exception {
        // Clears EventBus and login state left by earlier tests before anything registers or logs
        // in.
        AppTestSupport.resetState();
        mServer = AppTestSupport.startServer();
        // Logs in as 1001 with the token that the report URL test expects to find in the page
        // address.
        CommonAppConfig.getInstance().setLoginInfo("1001", "tk_1001_f3a9", "c_88", "", true);
        UserBean me = new UserBean();
        me.setId("1001");
        me.setUserNiceName("小鹿");
        CommonAppConfig.getInstance().setUserBean(me);
        mPeer.registerEventReceiver(new PeerPhone());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // open() only starts an activity from the host, so the started intent is fetched next and
        // used to build the real screen.
        MessagesActivity.open(host, new Dialog("1002", "阿木", "", new ArrayList<>(), null, 0));
        mController = Robolectric.buildActivity(MessagesActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        mActivity = mController.get();
        mList = mActivity.findViewById(R.id.messagesList);
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the server stops, so nothing it shuts down still talks
        // to a stopped backend.
        mController.destroy();
        mServer.stop();
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread, so the screen's state can be asserted
        // right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends RecyclerView.ViewHolder> T newest(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is the newest message because the list is drawn bottom up.
        RecyclerView.ViewHolder holder = mList.findViewHolderForAdapterPosition(0);
        // The holder's own description is the failure message, showing which class was found
        // instead.
        assertTrue(String.valueOf(holder), type.isInstance(holder));
        return type.cast(holder);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static File file(String name) throws Exception {
        File file = File.createTempFile(name, ".bin");
        // Three bytes are enough; only the path and the file's existence matter to the sending
        // code.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /** PictureSelector's answer for the picker that the button opened (a new tap, not a double tap). */
    private void pick(int button, File picture) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Resetting the library's last-click time makes the next click count as a fresh tap, not
        // one too soon after the previous.
        last.setLong(null, 0);
        click(button);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getAbsolutePath());
        // Delivers the picker's result through its static result listener with one picked file, as
        // if the user had chosen it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void opensTheConversationAndSendsATextThatThePeerReceives() throws Exception {
        assertEquals("阿木", ((TextView) mActivity.findViewById(R.id.tv_dialog_name)).getText().toString());
        TextView edit = mActivity.findViewById(R.id.bar_edit_text);
        // The send button stays hidden for empty and whitespace-only input and appears once there
        // is real text.
        assertFalse(mActivity.findViewById(R.id.text_send).isShown());
        edit.setText("  ");
        assertFalse(mActivity.findViewById(R.id.text_send).isShown());
        edit.setText("你好");
        assertTrue(mActivity.findViewById(R.id.text_send).isShown());
        click(R.id.text_send);
        assertEquals("你好", text(newest(OutcomingTextMessageViewHolder.class), R.id.messageText));
        // After sending, the input is cleared and the send button is hidden again.
        assertEquals("", edit.getText().toString());
        assertFalse(mActivity.findViewById(R.id.text_send).isShown());
        AppTestSupport.waitFor(() -> mPeerReceived.size() == 1);
        assertEquals("你好", ((TextContent) mPeerReceived.get(0).getContent()).getText());
        // The peer receives exactly one message, with the same text, sent from user 1001.
        assertEquals("1001", mPeerReceived.get(0).getFromUser().getUserName());
    }

    @Test
    public void aMessageFromThePeerShowsAsAnIncomingBubble() throws Exception {
        JMessageClient.Peer other = new JMessageClient.Peer("1003");
        // A message from another user, 1003, must not appear in this conversation, so the count
        // stays at 1.
        other.sendMessage(other.createSingleTextMessage("1001", "另一个会话"));
        mPeer.sendMessage(mPeer.createSingleTextMessage("1001", "在吗"));
        AppTestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 1);
        assertEquals("在吗", text(newest(IncomingTextMessageViewHolder.class), R.id.messageText));
        assertEquals(1, mList.getAdapter().getItemCount());
        // Opening the conversation marks 1002's message as read, while 1003's conversation keeps
        // its one unread message.
        AppTestSupport.waitFor(() -> JMessageClient.getSingleConversation("1002").getUnReadMsgCnt() == 0);
        assertEquals(1, JMessageClient.getSingleConversation("1003").getUnReadMsgCnt());
    }

    @Test
    public void reopeningTheConversationShowsItsHistoryNewestFirst() throws Exception {
        ((TextView) mActivity.findViewById(R.id.bar_edit_text)).setText("你好");
        click(R.id.text_send);
        mPeer.sendMessage(mPeer.createSingleTextMessage("1001", "在吗"));
        AppTestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 2);
        mController.destroy();
        // A new screen is built from the same intent, so the list must come from stored history
        // rather than the old activity.
        mController = Robolectric.buildActivity(MessagesActivity.class, mActivity.getIntent()).setup();
        mActivity = mController.get();
        mList = mActivity.findViewById(R.id.messagesList);
        assertEquals(2, mList.getAdapter().getItemCount());
        assertEquals("在吗", text(newest(IncomingTextMessageViewHolder.class), R.id.messageText));
        // Newest first: the peer's reply is at position 0 and the earlier sent text at position 1.
        assertEquals("你好", text(mList.findViewHolderForAdapterPosition(1), R.id.messageText));
    }

    @Test
    public void pictureCameraLocationAndVoiceBecomeTheirBubbles() throws Exception {
        File picture = file("picked");
        // btn1 and btn2 each open a picker; both picked files become outgoing image bubbles.
        pick(R.id.btn1, picture);
        newest(OutcomingImageMessageViewHolder.class);
        pick(R.id.btn2, file("photo"));
        newest(OutcomingImageMessageViewHolder.class);

        sendLocation(null);
        // With no address, the location bubble shows the raw coordinates.
        assertEquals("30.5,114.3", text(newest(OutcomingLocationMessageViewHolder.class), R.id.info));

        // Simulates a finished 3-second voice recording, which appears as 3''.
        mActivity.onFinish(3, file("voice").getAbsolutePath());
        assertEquals("3''", text(newest(OutcomingVoiceMessageViewHolder.class), R.id.voice_view));
        // Four messages reach the peer: two pictures, the location and the voice.
        AppTestSupport.waitFor(() -> mPeerReceived.size() == 4);
    }

    /** Sends the phone's last known place through the picker; a non-null address stands for its geocoded one. */
    private void sendLocation(String address) {
        // Grants location permission and sets a last known GPS fix of 30.5,114.3, so the picker
        // has a place without real hardware.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.3);
        shadowOf((LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        click(R.id.btn3);
        // btn3 starts the location picker for a result; that activity is built from the started
        // intent and its send button pressed.
        Intent started = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, started).setup().get();
        picker.findViewById(com.pelbelia.jpush.R.id.btn_send).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        if (address != null) {
            // The JSON address replaces a geocoded one, giving the place a name.
            result.putExtra("address", address);
        }
        // Hands the picker's result back to the conversation screen as a successful return.
        shadowOf(mActivity).receiveResult(started, Activity.RESULT_OK, result);
    }

    @Test
    public void aLocationRowReboundToAnotherPlaceShowsOnlyThatPlace() throws Exception {
        sendLocation("{\"name\":\"江汉路\",\"info\":\"武汉市江汉区\"}");
        sendLocation(null);
        newest(OutcomingLocationMessageViewHolder.class);
        // Position 1 is the first, named place; position 0 is the later, unnamed one.
        RecyclerView.ViewHolder older = mList.findViewHolderForAdapterPosition(1);
        assertEquals("江汉路", text(older, R.id.name));
        // the older row's view, recycled for the newer place, which has no name
        mList.getAdapter().onBindViewHolder(older, 0);
        assertEquals("", text(older, R.id.name));
        assertEquals("30.5,114.3", text(older, R.id.info));
    }

    @Test
    public void videoButtonCallsThePeerAndTheHangUpRecordShowsAsACallBubble() throws Exception {
        CallServer calls = AppTestSupport.startCallServer(mServer);
        CallPeer peerPhone = CallPeer.login("1002", "tk_1002_7be2");
        try {
            WebSocketUtil.getInstance().init(mActivity);
            AppTestSupport.waitFor(() -> calls.isOnline("1001"));
            // Camera and microphone are granted so pressing btn4 starts the call instead of asking
            // for permission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            click(R.id.btn4);
            AppTestSupport.waitFor(() -> peerPhone.last("videoCall") != null);
            // The call info names the caller (uid 1001) and the callee (pid 1002); its room_id is
            // needed to hang up.
            JSONObject call = peerPhone.last("videoCall").getJSONObject("data").getJSONObject("call_info");
            assertEquals("1001", call.getString("uid"));
            assertEquals("1002", call.getString("pid"));

            // Hanging up the room produces a call record, which appears as an outgoing call bubble
            // reading "已取消" and is also delivered to the peer.
            WebSocketUtil.getInstance().send(WebSocketBean.getHandupParams(call.getString("room_id"), "1"));
            AppTestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 1);
            assertEquals("已取消", text(newest(OutcomingTelMessageViewHolder.class), R.id.messageText));
            AppTestSupport.waitFor(() -> mPeerReceived.size() == 1);
        } finally {
            WebSocketUtil.getInstance().destory();
            peerPhone.close();
            calls.stop(1000);
        }
    }

    @Test
    public void moreOpensTheReportPageAndBlocksThePeer() throws Exception {
        click(R.id.btn_user_report);
        DialogFragment more = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("UserMoreDialogFragment");
        more.requireView().findViewById(com.pelbelia.jpush.R.id.btn_report).performClick();
        Intent page = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("com.ralrevo.shop.webview", page.getAction());
        // The report page gets the peer as touid and the logged-in uid and token in its query.
        assertEquals(WordUtil.getString(com.pelbelia.common.R.string.host) + "/page/report?touid=1002&uid=1001&token=tk_1001_f3a9",
                page.getStringExtra("url"));

        click(R.id.btn_user_report);
        // The menu is looked up again after the second click, since it has to be opened again
        // before blocking.
        more = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("UserMoreDialogFragment");
        more.requireView().findViewById(com.pelbelia.jpush.R.id.btn_black).performClick();
        // Blocking is confirmed on the backend (1001 has blocked 1002) and by the success toast.
        AppTestSupport.waitFor(() -> mServer.isBlack("1001", "1002"));
        AppTestSupport.waitFor(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void longPressCopiesATextButNotAPicture() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ((TextView) mActivity.findViewById(R.id.bar_edit_text)).setText("复制我");
        click(R.id.text_send);
        newest(OutcomingTextMessageViewHolder.class).itemView.performLongClick();
        // Long-pressing a text bubble copies its text and shows the "已复制" toast.
        assertEquals("复制我", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        pick(R.id.btn1, file("picked"));
        newest(OutcomingImageMessageViewHolder.class).itemView.performLongClick();
        // Long-pressing a picture leaves the clipboard holding the earlier text.
        assertEquals("复制我", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backClosesTheEmotionPanelBeforeTheScreen() {
        View panel = mActivity.findViewById(R.id.ll_emotion_layout);
        click(R.id.emotion_button);
        assertTrue(panel.isShown());
        // The first back only closes the emotion panel; the second one finishes the screen.
        mActivity.onBackPressed();
        assertFalse(panel.isShown());
        assertFalse(mActivity.isFinishing());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }
}
