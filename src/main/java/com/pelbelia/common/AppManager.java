/*
 * Keeps a stack of live activities through Application lifecycle callbacks, with the most recently
 * created or resumed one on top. CommonAppContext registers the single instance, so the stack only
 * fills once that registration has run. Created activities are pushed, resumed ones are moved to
 * the top, and destroyed ones are removed.
 */
package com.pelbelia.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Activity栈管理，由生命周期回调维护
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AppManager getAppManager() {
        return sInstance;
    }

    /**
     * 当前Activity（栈顶）
     */
    public Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    /**
     * 结束当前Activity（栈顶）
     */
    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityStack.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing before re-adding keeps each activity in the stack once and moves it to the top;
        // for example, with A,B in the stack, resuming A gives B,A.
        mActivityStack.remove(activity);
        mActivityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
