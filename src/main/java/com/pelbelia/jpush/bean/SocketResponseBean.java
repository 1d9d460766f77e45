/*
 * Describes a message exchanged over the socket: a type string, an optional msg text and an
 * optional Data payload that nests user info, call info and gift info. createJson builds an
 * outgoing message that holds only a type and turns it into JSON with fastjson. For incoming
 * messages, the derived getters for room id, target id, avatar, sex and name reach into Data and
 * its nested objects. They return an empty string when an enclosing object is absent, so callers
 * need not null-check the containers themselves.
 */
package com.pelbelia.jpush.bean;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.bean.LiveReceiveGiftBean;
import com.pelbelia.common.bean.UserInfo;

/**
 * Socket回调bean
 */
public class SocketResponseBean {

    public static String TYPE_CALL_VIDEO="videoCall";//视频通话
    public static String TYPE_LOGIN="login";//登录
    public static String TYPE_PING="ping";//心跳

    private String type;
    private String msg;
    /**
     * Stays null unless it is set or filled in from JSON, which is why every derived getter below
     * tests it before reaching into its nested objects.
     */
    private SocketResponseBean.Data data;

    public SocketResponseBean(String type){
        this.type=type;
    }


    /**
     * Builds the bean through the one-argument constructor, so msg and data are left null and only
     * the type is set before serialization.
     */
    public static String createJson(String type){
        return JSON.toJSONString(new SocketResponseBean(type));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns "" only when data or call_info is missing; if both exist but room_id was never set,
     * the null from getRoom_id passes through. For example, data present with call_info absent
     * gives "", while call_info present without room_id gives null.
     */
    public String getRoomId(){
        return getData()==null||getData().getCall_info()==null?"":getData().getCall_info().getRoom_id();
    }

    /**
     * Reads the pid inside call_info, not the pid field directly on Data; the two are separate
     * values.
     */
    public String getTargetID(){
        return getData()==null||getData().getCall_info()==null?"":getData().getCall_info().getPid();
    }

    public String getAvatar(){
        return getData()==null||getData().getP_info()==null?"":getData().getP_info().getAvatar();
    }
    public String getSex(){
        return getData()==null||getData().getP_info()==null?"":getData().getP_info().getSex();
    }
    /**
     * Unlike getAvatar and getSex, which read p_info, the name comes from call_info's p_name, so
     * the name can be non-empty while avatar and sex are "", or the reverse.
     */
    public String getName(){
        return getData()==null||getData().getCall_info()==null?"":getData().getCall_info().getP_name();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{

        private String pid;

        /**
         * Being a primitive int, it reads 0 when never set.
         */
        private int surplus_time;

        private String hangup_id;

        private UserInfo u_inof;

        private UserInfo u_info;

        private UserInfo p_info;

        private CallInfo call_info;

        private LiveReceiveGiftBean gift_info;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getSurplus_time() {
            return surplus_time;
        }

        public void setSurplus_time(int surplus_time) {
            this.surplus_time = surplus_time;
        }

        public String getHangup_id() {
            return hangup_id;
        }

        public void setHangup_id(String hangup_id) {
            this.hangup_id = hangup_id;
        }

        public LiveReceiveGiftBean getGift_info() {
            return gift_info;
        }

        public void setGift_info(LiveReceiveGiftBean gift_info) {
            this.gift_info = gift_info;
        }

        public UserInfo getU_inof() {
            return u_inof;
        }

        public void setU_inof(UserInfo u_inof) {
            this.u_inof = u_inof;
        }

        public UserInfo getU_info() {
            return u_info;
        }

        public void setU_info(UserInfo u_info) {
            this.u_info = u_info;
        }

        public CallInfo getCall_info() {
            return call_info;
        }

        public void setCall_info(CallInfo call_info) {
            this.call_info = call_info;
        }

        public UserInfo getP_info() {
            return p_info;
        }

        public void setP_info(UserInfo p_info) {
            this.p_info = p_info;
        }

        /**
         * is_follow is held as a String, so callers compare its text rather than a boolean.
         */
        public static class CallInfo{
            private String is_follow;
            private String uid;
            private String pid;
            private String room_id;
            private String u_name;
            private String p_name;

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getU_name() {
                return u_name;
            }

            public void setU_name(String u_name) {
                this.u_name = u_name;
            }

            public String getP_name() {
                return p_name;
            }

            public void setP_name(String p_name) {
                this.p_name = p_name;
            }
        }
    }

}
