// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress).
package com.lzy.okgo.model;

public class Progress {

    public float fraction;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + "}";
    }
}
