/*
 * An Application subclass that, in onCreate, publishes itself and a main-looper Handler as
 * statics, registers AppManager for activity lifecycle callbacks, and initializes the toast and
 * OkGo libraries.
 */
package com.pelbelia.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

public class CommonAppContext extends Application {

    private static CommonAppContext sInstance;
    private static Handler sMainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sMainHandler = new Handler(Looper.getMainLooper());
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
    }

    public static CommonAppContext getInstance() {
        return sInstance;
    }

    /**
     * 在主线程执行
     */
    public static void post(Runnable runnable) {
        // Queues the runnable on the main looper even when called from the main thread, so it runs
        // after the current message.
        sMainHandler.post(runnable);
    }
}
