/*
 * Two GET wrappers, each tagging its request with a constant so it can be cancelled by tag.
 * CHECK_LIVE is public because CheckLivePresenter cancels with it.
 */
package com.pelbelia.live.http;

import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.http.HttpClient;

public class LiveHttpUtil {

    private static final String GET_LIVE_SDK = "getLiveSdk";
    public static final String CHECK_LIVE = "checkLive";

    /**
     * 直播推流配置，info[0].android
     */
    public static void getLiveSdk(HttpCallback callback) {
        // Needs no login, unlike checkLive, which uses getWithLogin and sends the anchor's uid as
        // liveuid.
        HttpClient.<String>get("Live.getLiveSdk", GET_LIVE_SDK).execute(callback);
    }

    /**
     * 进直播间前检查直播能否观看，info[0]有拉流地址和直播间socket地址
     */
    public static void checkLive(String liveUid, HttpCallback callback) {
        HttpClient.<String>getWithLogin("Live.checkLive", CHECK_LIVE)
                .params("liveuid", liveUid)
                .execute(callback);
    }
}
