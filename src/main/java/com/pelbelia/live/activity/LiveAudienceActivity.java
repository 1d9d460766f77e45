/*
 * Audience live room. It reads the selected LiveBean back from LiveStorge using the key and
 * position passed by forward, plays the pull URL in a VideoView, and opens a SocketClient on
 * socketUrl with itself as listener. Every socket callback becomes one text line appended to the
 * list, so the screen is an event log, and the send button emits a SendMsg broadcast. Video
 * follows onResume and onPause, and onDestroy disconnects the socket before releasing the player.
 */
package com.pelbelia.live.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.common.bean.GoodsBean;
import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.common.bean.LiveChatBean;
import com.pelbelia.common.bean.LiveReceiveGiftBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.jpush.socket.SocketClient;
import com.pelbelia.jpush.socket.SocketMessageListener;
import com.pelbelia.jpush.socket.SocketSendBean;
import com.pelbelia.live.R;
import com.pelbelia.live.utils.LiveStorge;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 观众的直播间：播放拉流地址，连接直播间socket，每条socket回调显示为列表里的一行
 */
public class LiveAudienceActivity extends AbsActivity implements SocketMessageListener {

    /**
     * Assigned in main; onResume, onPause and onDestroy use it with no null check, so they rely on
     * main having run first.
     */
    private VideoView mVideoView;
    /**
     * Owned by this activity: connected at the end of main and disconnected in onDestroy.
     */
    private SocketClient mSocketClient;
    /**
     * Backs the event log; each show call appends one row.
     */
    private ArrayAdapter<String> mAdapter;
    private EditText mEdit;

    /**
     * @param key      直播列表在LiveStorge里的key
     * @param position 这个直播在列表里的位置
     */
    public static void forward(Context context, String key, int position, String pull, String socketUrl) {
        Intent intent = new Intent(context, LiveAudienceActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("position", position);
        intent.putExtra("pull", pull);
        intent.putExtra("socketUrl", socketUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_audience;
    }

    @Override
    protected void main() {
        Intent intent = getIntent();
        // A missing position extra defaults to 0. A key with no stored list, or a position outside
        // the list, throws here before anything is shown.
        LiveBean bean = LiveStorge.getInstance().get(intent.getStringExtra("key")).get(intent.getIntExtra("position", 0));
        ((TextView) findViewById(R.id.titleView)).setText(bean.getTitle());
        mVideoView = findViewById(R.id.video_view);
        // The URL is the pull field that CheckLivePresenter read from the checkLive response.
        mVideoView.setUrl(intent.getStringExtra("pull"));
        mVideoView.start();
        // simple_list_item_1 renders each string as a single text row.
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
        mEdit = findViewById(R.id.edit);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendChat();
            }
        });
        // The room is joined by the anchor's uid, the same value CheckLivePresenter sent as
        // liveuid. Passing this means every listener method below receives this client's events.
        mSocketClient = new SocketClient(intent.getStringExtra("socketUrl"), this);
        mSocketClient.connect(bean.getUid());
    }

    /**
     * Trims the input first, so whitespace-only text sends nothing and leaves the field untouched.
     * Otherwise it sends SendMsg with the current user's uid and the text under ct, then clears
     * the field.
     */
    private void sendChat() {
        String content = mEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mSocketClient.send(new SocketSendBean()
                .param("_method_", "SendMsg")
                .param("uid", CommonAppConfig.getInstance().getUid())
                .param("ct", content));
        mEdit.setText("");
    }

    /**
     * ArrayAdapter.add notifies the list, so it must run on the main thread; the listener contract
     * places callbacks there.
     */
    private void show(String line) {
        mAdapter.add(line);
    }

    @Override
    public void onSuperCloseLive() {
        show("onSuperCloseLive");
        // finish closes the room, and onDestroy then disconnects the socket and releases the
        // player.
        finish();
    }

    @Override
    public void onConnect(boolean successConn) {
        show("onConnect " + successConn);
    }

    @Override
    public void onDisConnect() {
        show("onDisConnect");
    }

    @Override
    public void onLiveGoodsShow(GoodsBean bean) {
        // A null bean is logged as the event name followed by a trailing space.
        show("onLiveGoodsShow " + (bean == null ? "" : bean.getName()));
    }

    @Override
    public void onLight() {
        show("onLight");
    }

    @Override
    public void onSendGift(LiveReceiveGiftBean bean) {
        // For example, nickname A sending gift B with count 3 logs "onSendGift A B x3".
        show("onSendGift " + bean.getUserNiceName() + " " + bean.getGiftname() + " x" + bean.getGiftcount());
    }

    @Override
    public void onSendGiftPk(long pkTotal1, long pkTotal2) {
        // For example, totals 120 and 80 log "onSendGiftPk 120:80".
        show("onSendGiftPk " + pkTotal1 + ":" + pkTotal2);
    }

    @Override
    public void onRedPack(LiveChatBean bean) {
        show("onRedPack " + bean.getContent());
    }

    @Override
    public void onUpdateVotes(String uid, String addVotes, int first) {
        show("onUpdateVotes " + uid + " " + addVotes);
    }

    @Override
    public void onLeaveRoom(UserBean bean) {
        show("onLeaveRoom " + bean.getUserNiceName());
    }

    @Override
    public void onPrizePoolUp(String level) {
        show("onPrizePoolUp " + level);
    }

    @Override
    public void onSetAdmin(String toUid, int isAdmin) {
        show("onSetAdmin " + toUid + " " + isAdmin);
    }

    @Override
    public void onChangeTimeCharge(int typeVal) {
        show("onChangeTimeCharge " + typeVal);
    }

    @Override
    public void onChat(LiveChatBean bean) {
        show("onChat " + bean.getContent());
    }

    @Override
    public void onAudienceApplyLinkMic(UserBean u) {
        show("onAudienceApplyLinkMic " + u.getUserNiceName());
    }

    @Override
    public void onAnchorAcceptLinkMic() {
        show("onAnchorAcceptLinkMic");
    }

    @Override
    public void onAnchorRefuseLinkMic() {
        show("onAnchorRefuseLinkMic");
    }

    @Override
    public void onAudienceSendLinkMicUrl(String uid, String uname, String playUrl) {
        show("onAudienceSendLinkMicUrl " + uname + " " + playUrl);
    }

    @Override
    public void onAudienceCloseLinkMic(String uid, String uname) {
        show("onAudienceCloseLinkMic " + uname);
    }

    @Override
    public void onAnchorCloseLinkMic(String touid, String uname) {
        show("onAnchorCloseLinkMic " + uname);
    }

    @Override
    public void onAnchorBusy() {
        show("onAnchorBusy");
    }

    @Override
    public void onAnchorNotResponse() {
        show("onAnchorNotResponse");
    }

    @Override
    public void onAudienceLinkMicExitRoom(String touid) {
        show("onAudienceLinkMicExitRoom " + touid);
    }

    @Override
    public void onLinkMicAnchorApply(UserBean u, String stream) {
        show("onLinkMicAnchorApply " + u.getUserNiceName());
    }

    @Override
    public void onLinkMicAnchorRefuse() {
        show("onLinkMicAnchorRefuse");
    }

    @Override
    public void onLinkMicAnchorPlayUrl(String pkUid, String pkPull) {
        show("onLinkMicAnchorPlayUrl " + pkUid + " " + pkPull);
    }

    @Override
    public void onLinkMicAnchorClose() {
        show("onLinkMicAnchorClose");
    }

    @Override
    public void onLinkMicAnchorBusy() {
        show("onLinkMicAnchorBusy");
    }

    @Override
    public void onLinkMicAnchorNotResponse() {
        show("onLinkMicAnchorNotResponse");
    }

    @Override
    public void onlinkMicPlayGaming() {
        show("onlinkMicPlayGaming");
    }

    @Override
    public void onLinkMicPkApply(UserBean u, String stream) {
        show("onLinkMicPkApply " + u.getUserNiceName());
    }

    @Override
    public void onLinkMicPkRefuse() {
        show("onLinkMicPkRefuse");
    }

    @Override
    public void onLinkMicPkStart(String uid) {
        show("onLinkMicPkStart " + uid);
    }

    @Override
    public void onLinkMicPkClose() {
        show("onLinkMicPkClose");
    }

    @Override
    public void onLinkMicPkBusy() {
        show("onLinkMicPkBusy");
    }

    @Override
    public void onLinkMicPkNotResponse() {
        show("onLinkMicPkNotResponse");
    }

    @Override
    public void onLinkMicPkEnd(String winUid) {
        show("onLinkMicPkEnd " + winUid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is paused and resumed together with the activity, so video does not keep
        // playing while the screen is hidden.
        mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The socket is closed first, then the player is released, and both happen before
        // super.onDestroy.
        mSocketClient.disConnect();
        mVideoView.release();
        super.onDestroy();
    }
}
