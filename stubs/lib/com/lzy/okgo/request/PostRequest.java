// Stand-in for OkGo's POST request (com.lzy.okgo.request.PostRequest): params go to a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request build() {
        FormBody.Builder form = new FormBody.Builder();
        for (String[] p : mParams) {
            form.add(p[0], p[1]);
        }
        return new okhttp3.Request.Builder().url(mUrl).tag(mTag).post(form.build()).build();
    }
}
