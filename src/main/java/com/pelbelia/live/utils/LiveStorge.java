/*
 * Process-wide singleton map from a source page's key to its live list. put replaces any list
 * already under the same key, get returns null for an unknown key, and entries stay until remove
 * is called.
 */
package com.pelbelia.live.utils;

import com.pelbelia.common.bean.LiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进直播间时的直播列表，按来源页的key保存，直播间按key和位置取出自己的直播
 */
public class LiveStorge {

    private static LiveStorge sInstance;
    /**
     * The map holds the caller's list reference, so later changes to that list show through get.
     */
    private final Map<String, List<LiveBean>> mMap = new HashMap<>();

    public static synchronized LiveStorge getInstance() {
        if (sInstance == null) {
            sInstance = new LiveStorge();
        }
        return sInstance;
    }

    public void put(String key, List<LiveBean> list) {
        mMap.put(key, list);
    }

    public List<LiveBean> get(String key) {
        return mMap.get(key);
    }

    public void remove(String key) {
        mMap.remove(key);
    }
}
