/*
 * Callback contract a socket client uses to hand each decoded live-room event to a screen, with
 * one method per event kind: connection, moderation, gifts and votes, chat, audience link-mic,
 * anchor-to-anchor link-mic and PK. LiveAudienceActivity implements every method and passes itself
 * to SocketClient. Because these are abstract interface methods, adding one here means adding it
 * to every implementer. Values arrive as raw ids, names and URLs from the socket; onLiveGoodsShow
 * is the only method whose comment describes a null argument.
 */
package com.pelbelia.jpush.socket;

import com.pelbelia.common.bean.GoodsBean;
import com.pelbelia.common.bean.LiveChatBean;
import com.pelbelia.common.bean.LiveReceiveGiftBean;
import com.pelbelia.common.bean.UserBean;

/**
 * 直播间socket的回调，在创建SocketClient的线程（主线程）上
 */
public interface SocketMessageListener {

    void onConnect(boolean successConn);//连接结果

    void onDisConnect();//断开连接

    void onSuperCloseLive();//超管关播

    void onLiveGoodsShow(GoodsBean bean);//展示商品，null为收起

    void onLight();//点亮

    void onSendGift(LiveReceiveGiftBean bean);//送礼物

    void onSendGiftPk(long pkTotal1, long pkTotal2);//PK时送礼物

    void onRedPack(LiveChatBean bean);//发红包

    void onUpdateVotes(String uid, String addVotes, int first);//更新映票数

    void onLeaveRoom(UserBean bean);//用户退出直播间

    void onPrizePoolUp(String level);//奖池升级

    void onSetAdmin(String toUid, int isAdmin);//设置或取消管理员

    void onChangeTimeCharge(int typeVal);//切换计时收费

    void onChat(LiveChatBean bean);//聊天

    void onAudienceApplyLinkMic(UserBean u);//观众申请连麦

    void onAnchorAcceptLinkMic();//主播接受连麦

    void onAnchorRefuseLinkMic();//主播拒绝连麦

    void onAudienceSendLinkMicUrl(String uid, String uname, String playUrl);//连麦观众的播放地址

    void onAudienceCloseLinkMic(String uid, String uname);//观众断开连麦

    void onAnchorCloseLinkMic(String touid, String uname);//主播断开连麦

    void onAnchorBusy();//主播忙

    void onAnchorNotResponse();//主播未响应

    void onAudienceLinkMicExitRoom(String touid);//连麦观众退出直播间

    void onLinkMicAnchorApply(UserBean u, String stream);//主播连麦申请

    void onLinkMicAnchorRefuse();//主播连麦被拒绝

    void onLinkMicAnchorPlayUrl(String pkUid, String pkPull);//对方主播的播放地址

    void onLinkMicAnchorClose();//主播连麦断开

    void onLinkMicAnchorBusy();//对方主播忙

    void onLinkMicAnchorNotResponse();//对方主播未响应

    /**
     * The lower-case l in onlinkMic differs from the other link-mic names, and implementers must
     * match this exact spelling.
     */
    void onlinkMicPlayGaming();//主播连麦成功

    void onLinkMicPkApply(UserBean u, String stream);//PK申请

    void onLinkMicPkRefuse();//PK被拒绝

    void onLinkMicPkStart(String uid);//PK开始

    void onLinkMicPkClose();//PK断开

    void onLinkMicPkBusy();//对方主播忙

    void onLinkMicPkNotResponse();//对方主播未响应

    void onLinkMicPkEnd(String winUid);//PK结束，胜者uid
}
