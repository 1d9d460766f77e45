/*
 * Starts a WeChat authorization request and reports its outcome through a MobCallback. execute
 * stores the type and callback, gets the SDK handle, registers this object on the default EventBus
 * and sends the request. The result comes back later as an EventBus event, handled on the main
 * thread. A LoginData event means success, and a BaseResp with a non-OK code means cancel or
 * error. Both handlers unregister before calling back and call onFinish last.
 */
package com.pelbelia.common.mob;

import com.pelbelia.common.R;
import com.pelbelia.common.pay.wx.WxApiWrapper;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.WordUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三方登录。微信授权的结果由WXEntryActivity以EventBus发回：LoginData（成功）或BaseResp（取消、拒绝）
 */
public class MobLoginUtil {

    private String mType;
    private MobCallback mCallback;

    public void execute(String type, MobCallback callback) {
        mType = type;
        mCallback = callback;
        WxApiWrapper.getInstance().setAppID(WordUtil.getString(R.string.wx_app_id));
        IWXAPI api = WxApiWrapper.getInstance().getWxApi();
        // With no API handle, the error is reported at once, before any EventBus registration.
        if (api == null) {
            callback.onError();
            return;
        }
        // EventBus throws if the same subscriber registers twice, so a repeated execute call must
        // skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        L.e("MobLoginUtil", "SendAuth sent: " + api.sendReq(req));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginData(LoginData data) {
        EventBus.getDefault().unregister(this);
        data.setType(mType);
        mCallback.onSuccess(data);
        mCallback.onFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResp(BaseResp resp) {
        // An OK response is ignored here because success arrives separately as a LoginData event.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            return;
        }
        EventBus.getDefault().unregister(this);
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError();
        }
        mCallback.onFinish();
    }
}
