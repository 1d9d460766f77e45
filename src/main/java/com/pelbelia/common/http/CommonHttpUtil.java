/*
 * Shared backend calls sent through HttpClient.getWithLogin with the caller's tag.
 */
package com.pelbelia.common.http;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.ToastUtil;

public class CommonHttpUtil {

    /**
     * 关注/取消关注，回调新的关注状态（1 已关注，0 未关注）
     */
    public static void setAttention(String tag, String touid, final CommonCallback<Integer> callback) {
        HttpClient.<String>getWithLogin("User.setAttent", tag)
                .params("touid", touid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // A nonzero code or an empty info shows msg as a toast and skips the
                        // callback, so the callback fires only on success.
                        if (code != 0 || info.length == 0) {
                            ToastUtil.show(msg);
                            return;
                        }
                        // The new state comes from isattent in the first info item; getIntValue
                        // gives 0 if that key is absent.
                        callback.callback(JSON.parseObject(info[0]).getIntValue("isattent"));
                    }
                });
    }

    /**
     * 礼物列表，info[0]的giftlist
     */
    public static void getGiftList(String tag, HttpCallback callback) {
        // Passes the caller's callback straight through, so reading giftlist from info[0] is left
        // to the caller.
        HttpClient.<String>getWithLogin("Live.getGiftList", tag)
                .execute(callback);
    }
}
