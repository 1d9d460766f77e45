/*
 * Wraps one login-required GET tagged with SET_BLACK; the request's only client-side effect is a
 * toast of the server's reply.
 */
package com.pelbelia.jpush.http;

import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.http.HttpClient;
import com.pelbelia.common.utils.ToastUtil;

public class ImHttpUtil {

    private static final String SET_BLACK = "setBlack";

    /**
     * 拉黑（再次调用解除拉黑），提示服务器返回的结果
     */
    public static void setBlack(String touid) {
        // Only onSuccess is overridden, and it toasts msg without checking code, so an error code
        // is shown the same way as a success.
        HttpClient.<String>getWithLogin("User.setBlack", SET_BLACK)
                .params("touid", touid)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        ToastUtil.show(msg);
                    }
                });
    }
}
