/*
 * Fastjson-bound holder; msg is filled through setMsg during parsing, and each array element is
 * one event object.
 */
package com.pelbelia.jpush.socket;

import com.alibaba.fastjson.JSONArray;

/**
 * 直播间socket收到的广播：{"msg":[{"_method_":...}]}
 */
public class SocketReceiveBean {

    private JSONArray msg;

    public JSONArray getMsg() {
        return msg;
    }

    public void setMsg(JSONArray msg) {
        this.msg = msg;
    }
}
