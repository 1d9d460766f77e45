// Stand-in for OkGo's base request (com.lzy.okgo.request.base.Request): url, tag, params; async execute over okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    protected final String mUrl;
    protected final List<String[]> mParams = new ArrayList<>();
    protected Object mTag;

    protected Request(String url) {
        mUrl = url;
    }

    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        mParams.add(new String[]{key, value == null ? "" : value});
        return (R) this;
    }

    public String getUrl() {
        return mUrl;
    }

    /** The okhttp request for this url, tag and params. */
    public abstract okhttp3.Request build();

    // Only onSuccess or onError is called here, whereas OkGo also calls onStart before the
    // request, calls onFinish after either result, and applies its cache mode.
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (raw.isSuccessful()) {
                        result = Response.success(callback.convertResponse(raw));
                    } else {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()));
                    }
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    raw.close();
                }
                deliver(result);
            }

            private void deliver(Response<T> result) {
                main.post(() -> {
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }
}
