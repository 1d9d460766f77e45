/*
 * Turns a result map sent in Message.obj into one call on the PayCallback given at construction.
 */
package com.pelbelia.main.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelbelia.common.pay.PayCallback;

import java.util.Map;

/**
 * 在主线程处理支付宝的支付结果，resultStatus为9000表示成功
 */
public class PayHandler extends Handler {

    private final PayCallback mCallback;

    public PayHandler(PayCallback callback) {
        super(Looper.getMainLooper());
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj must be a Map, or the cast throws; only the String "9000" under resultStatus counts
        // as success, and a missing key goes to onFailed.
        Map<?, ?> result = (Map<?, ?>) msg.obj;
        if ("9000".equals(result.get("resultStatus"))) {
            mCallback.onSuccess();
        } else {
            mCallback.onFailed();
        }
    }
}
