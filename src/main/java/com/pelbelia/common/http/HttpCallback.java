/*
 * An OkGo callback that reads the body as a string, checks the outer ret, then unpacks data.code,
 * data.msg and data.info into onSuccess, with each info item as JSON text. Bad responses and
 * network errors are only logged, so subclasses are not called in those cases.
 */
package com.pelbelia.common.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.utils.L;

/**
 * 解析 {"ret":200,"msg":"","data":{"code":0,"msg":"","info":[...]}}，info的每一项以Json字符串给出
 */
public abstract class HttpCallback extends AbsCallback<String> {

    public abstract void onSuccess(int code, String msg, String[] info);

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject obj = JSON.parseObject(response.body());
        // An unparsable body, or a ret other than 200, stops here without calling the subclass.
        if (obj == null || obj.getIntValue("ret") != 200) {
            L.e("HttpCallback", "服务器错误 " + response.body());
            return;
        }
        JSONObject data = obj.getJSONObject("data");
        JSONArray infoArray = data.getJSONArray("info");
        // A missing info array gives an empty array, not null.
        String[] info = new String[infoArray == null ? 0 : infoArray.size()];
        for (int i = 0; i < info.length; i++) {
            // getString yields each item as JSON text; for example, an object item {"isattent":1}
            // arrives as the string {"isattent":1}.
            info[i] = infoArray.getString(i);
        }
        onSuccess(data.getIntValue("code"), data.getString("msg"), info);
    }

    @Override
    public void onError(Response<String> response) {
        // Only logs; unlike BaseJsonCallback, no toast is shown.
        L.e("HttpCallback", "网络请求失败 " + response.getException());
    }
}
