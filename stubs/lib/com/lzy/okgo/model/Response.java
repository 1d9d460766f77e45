// Stand-in for OkGo's response model (com.lzy.okgo.model.Response): converted body or exception, plus the HTTP code.
package com.lzy.okgo.model;

public final class Response<T> {

    private final T mBody;
    private final Throwable mException;
    private final int mCode;

    private Response(T body, Throwable exception, okhttp3.Response raw) {
        mBody = body;
        mException = exception;
        mCode = raw == null ? -1 : raw.code();
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    public static <T> Response<T> error(okhttp3.Response raw, Throwable exception) {
        return new Response<>(null, exception, raw);
    }

    public T body() {
        return mBody;
    }

    public Throwable getException() {
        return mException;
    }

    public int code() {
        return mCode;
    }

    public boolean isSuccessful() {
        return mException == null;
    }
}
