package com.pelbelia.live.http;

import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.http.HttpClient;

public class LiveHttpUtil {

    private static final String GET_LIVE_SDK = "getLiveSdk";

    /**
     * 直播推流配置，info[0].android
     */
    public static void getLiveSdk(HttpCallback callback) {
        HttpClient.<String>get("Live.getLiveSdk", GET_LIVE_SDK).execute(callback);
    }
}
