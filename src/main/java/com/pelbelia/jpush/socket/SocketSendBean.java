/*
 * Builds one outgoing broadcast. Successive param calls accumulate into a single object, and
 * create wraps that object as the sole element of the msg array.
 */
package com.pelbelia.jpush.socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间socket发出的广播：{"msg":[{"_method_":...}]}，收到时按同样的格式解析
 */
public class SocketSendBean {

    private final JSONObject mMsg0 = new JSONObject();

    /**
     * Returns this so calls chain; a repeated key overwrites the earlier value.
     */
    public SocketSendBean param(String key, String value) {
        try {
            mMsg0.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Builds a new wrapper object on each call and returns it typed as Object.
     */
    public Object create() {
        JSONObject result = new JSONObject();
        try {
            result.put("msg", new JSONArray().put(mMsg0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
