/*
 * Reads one string field from JSON object text using fastjson.
 */
package com.pelbelia.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtil {

    /**
     * 取json中key对应的字符串，json无效时返回null
     */
    public static String getString(String json, String key) {
        try {
            JSONObject obj = JSON.parseObject(json);
            // Null or empty input parses to null and returns null, and a missing key also gives
            // null. Text that is not an object throws and is logged.
            return obj == null ? null : obj.getString(key);
        } catch (Exception e) {
            L.e("JsonUtil", "getString: " + e.getMessage());
            return null;
        }
    }
}
