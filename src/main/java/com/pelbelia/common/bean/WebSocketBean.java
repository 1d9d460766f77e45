/*
 * Builds the JSON texts sent on the call socket and carries the other party's details for a call
 * as a Parcelable. Every static builder starts from create, which puts type and then the local uid
 * into an order-keeping JSONObject before adding its own keys. Both constructors copy the local
 * uid from CommonAppConfig when called, so a bean built before login keeps whatever uid was
 * current at that moment.
 */
package com.pelbelia.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.pelbelia.common.CommonAppConfig;

/**
 * 通话socket：发出的消息类型和参数，以及一次通话的对方信息（pid是对方，uid是本地用户）
 */
public class WebSocketBean implements Parcelable {

    //与SocketResponseBean的类型一致
    public static final String TYPE_LOGIN = "login";//登录
    public static final String TYPE_PING = "ping";//心跳
    public static final String TYPE_LOGINOUT = "loginout";//注销
    public static final String TYPE_CALL_VIDEO = "videoCall";//视频通话
    public static final String TYPE_HANGUP_VIDEO = "hangup";//挂断
    public static final String TYPE_SEND_GIFT = "gift";//送礼物
    public static final String TYPE_ANSWER_VIDEO = "answer";//接听
    public static final String TYPE_OFFLINE = "offline";//在别处登录，下线

    /**
     * Only the one-argument constructor sets type; the call-details constructor leaves it null.
     */
    private String type;
    private String uid;
    private String pid;
    private String room_id;
    private String avatar;
    private String sex;
    private String name;
    /**
     * Starts false and changes only through setIs_follow; it is parceled as one byte.
     */
    private boolean is_follow;

    public WebSocketBean(String type) {
        this.type = type;
        this.uid = CommonAppConfig.getInstance().getUid();
    }

    public WebSocketBean(String pid, String room_id, String avatar, String sex, String name) {
        this.uid = CommonAppConfig.getInstance().getUid();
        this.pid = pid;
        this.room_id = room_id;
        this.avatar = avatar;
        this.sex = sex;
        this.name = name;
    }

    /**
     * 登录、心跳、注销的消息：类型加本地用户的uid和token
     */
    public static String createJson(String type) {
        // createJson("ping") gives {"type":"ping","uid":<uid>,"token":<token>}, with the keys in
        // that order.
        JSONObject obj = create(type);
        obj.put("token", CommonAppConfig.getInstance().getToken());
        return obj.toJSONString();
    }

    /**
     * Adds room_id after type "answer" and uid, e.g.
     * {"type":"answer","uid":<uid>,"room_id":roomId}.
     */
    public static String getAnswerVIdeoParams(String roomId) {
        JSONObject obj = create(TYPE_ANSWER_VIDEO);
        obj.put("room_id", roomId);
        return obj.toJSONString();
    }

    /**
     * @param status "3" 拒接
     */
    public static String getHandupParams(String roomId, String status) {
        // Keys come out as type "hangup", uid, room_id, status, in that order.
        JSONObject obj = create(TYPE_HANGUP_VIDEO);
        obj.put("room_id", roomId);
        obj.put("status", status);
        return obj.toJSONString();
    }

    private static JSONObject create(String type) {
        // Passing true makes fastjson back the object with a LinkedHashMap, so keys serialize in
        // insertion order.
        JSONObject obj = new JSONObject(true);
        obj.put("type", type);
        obj.put("uid", CommonAppConfig.getInstance().getUid());
        return obj;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * sex：1 男，2 女
     */
    @JSONField(serialize = false)
    public boolean isMale() {
        // Null, or any value other than "1", returns false; the annotation keeps this derived flag
        // out of fastjson output.
        return "1".equals(sex);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one method
     * must go into the other at the same position.
     */
    protected WebSocketBean(Parcel in) {
        type = in.readString();
        uid = in.readString();
        pid = in.readString();
        room_id = in.readString();
        avatar = in.readString();
        sex = in.readString();
        name = in.readString();
        is_follow = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uid);
        dest.writeString(pid);
        dest.writeString(room_id);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeString(name);
        dest.writeByte((byte) (is_follow ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild beans from a Parcel through the protected constructor.
     */
    public static final Creator<WebSocketBean> CREATOR = new Creator<WebSocketBean>() {
        @Override
        public WebSocketBean createFromParcel(Parcel in) {
            return new WebSocketBean(in);
        }

        @Override
        public WebSocketBean[] newArray(int size) {
            return new WebSocketBean[size];
        }
    };
}
