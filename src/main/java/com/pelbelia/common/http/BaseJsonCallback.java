/*
 * An OkGo callback that parses the whole body with Gson into the type argument T and hands the
 * result to onSuccess(T); failures are logged and shown as a toast.
 */
package com.pelbelia.common.http;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按子类声明的泛型T解析返回的Json
 */
public abstract class BaseJsonCallback<T> extends AbsCallback<T> {

    public abstract void onSuccess(T t);

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads T from the direct superclass's type argument, so the callback must be a direct
        // subclass that names a concrete type; new BaseJsonCallback<BaseResponse<UserBean>>(){...}
        // yields BaseResponse<UserBean>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    @Override
    public void onError(Response<T> response) {
        L.e("BaseJsonCallback", "网络请求失败 " + response.getException());
        ToastUtil.show("网络请求失败");
    }
}
