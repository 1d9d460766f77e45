/*
 * Receives responses to the app's SDK requests and rebroadcasts each one on the default EventBus.
 * For a successful auth response it also posts a LoginData built from the response's code. The
 * activity then finishes on every response. Its lifecycle overrides only delegate to the
 * superclass.
 */
package com.ralrevo.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pelbelia.common.mob.LoginData;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Incoming requests are ignored. Only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The raw response is posted before any LoginData, so default-bus subscribers see it first
        // on a successful login.
        EventBus.getDefault().post(baseResp);
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
        }
        // A user cancel and a denied auth get a toast; any other failure closes silently.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only auth responses carry a login code
                if (baseResp instanceof SendAuth.Resp) {
                    LoginData loginData = new LoginData();
                    // setOpenID receives the response's code field, so subscribers get that code
                    // under the open ID name.
                    loginData.setOpenID(((SendAuth.Resp) baseResp).code);
                    EventBus.getDefault().post(loginData);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show("取消登录");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show("拒绝登录");
                break;
        }
        finish();
    }
}
