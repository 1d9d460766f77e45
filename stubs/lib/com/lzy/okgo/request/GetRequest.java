// Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest): params go to the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request build() {
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        for (String[] p : mParams) {
            url.addQueryParameter(p[0], p[1]);
        }
        return new okhttp3.Request.Builder().url(url.build()).tag(mTag).get().build();
    }
}
