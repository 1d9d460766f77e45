/*
 * Runs checkLive for a chosen LiveBean. On code 0 with at least one info entry, it parses info[0]
 * with fastjson and forwards its pull and socket_url fields, together with the list key and
 * position, to LiveAudienceActivity. Any other result toasts msg, and cancel drops an in-flight
 * check by its tag.
 */
package com.pelbelia.live.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.pelbelia.common.bean.LiveBean;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.live.activity.LiveAudienceActivity;
import com.pelbelia.live.http.LiveHttpUtil;

/**
 * 进直播间前问后台这个直播能否观看，能看就打开直播间，不能看提示后台给的原因
 */
public class CheckLivePresenter {

    private final Context mContext;

    public CheckLivePresenter(Context context) {
        mContext = context;
    }

    /**
     * @param key      直播列表在LiveStorge里的key
     * @param position 这个直播在列表里的位置
     */
    public void watchLive(LiveBean bean, final String key, final int position) {
        LiveHttpUtil.checkLive(bean.getUid(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Both checks are needed: a code of 0 with an empty info array would otherwise
                // make info[0] throw.
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    LiveAudienceActivity.forward(mContext, key, position, obj.getString("pull"), obj.getString("socket_url"));
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    public void cancel() {
        // Cancels by tag, so every pending checkLive request carrying CHECK_LIVE is cancelled, not
        // only this presenter's.
        OkGo.getInstance().cancelTag(LiveHttpUtil.CHECK_LIVE);
    }
}
