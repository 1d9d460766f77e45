// Stand-in for OkGo's entry point (com.lzy.okgo.OkGo): keeps the app and one OkHttpClient, starts requests.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application mContext;
    private OkHttpClient mClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkGo init(Application app) {
        mContext = app;
        mClient = new OkHttpClient();
        return this;
    }

    /**
     * Before init this returns null, whereas OkGo throws and asks for init to be called first.
     */
    public Application getContext() {
        return mContext;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(mClient.dispatcher().queuedCalls());
        calls.addAll(mClient.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
