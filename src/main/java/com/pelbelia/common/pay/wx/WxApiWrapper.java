/*
 * Process-wide holder of the WeChat API handle, created lazily for the current app ID.
 */
package com.pelbelia.common.pay.wx;

import android.text.TextUtils;

import com.pelbelia.common.CommonAppContext;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiWrapper {

    private static final WxApiWrapper sInstance = new WxApiWrapper();
    private String mAppID;
    private IWXAPI mWxApi;

    public static WxApiWrapper getInstance() {
        return sInstance;
    }

    public void setAppID(String appID) {
        // A different ID drops the old handle so that getWxApi builds a new one. Passing the same
        // ID keeps the existing handle.
        if (!TextUtils.equals(mAppID, appID)) {
            mAppID = appID;
            mWxApi = null;
        }
    }

    /**
     * 没有设置AppID时返回null
     */
    public IWXAPI getWxApi() {
        if (mWxApi == null && !TextUtils.isEmpty(mAppID)) {
            // The handle is built with the application context and registered with the app ID
            // before it is first returned.
            mWxApi = WXAPIFactory.createWXAPI(CommonAppContext.getInstance(), mAppID, true);
            mWxApi.registerApp(mAppID);
        }
        return mWxApi;
    }
}
