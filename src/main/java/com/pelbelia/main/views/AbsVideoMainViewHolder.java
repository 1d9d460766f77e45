/*
 * Base for view holders that own an inflated layout: the view is inflated against mParentView but
 * not attached until addToParent, and subclasses override the empty hooks they need. Lifecycle
 * calls reach onResume, onPause and onDestroy only after subscribeActivityLifeCycle registers the
 * holder with mContext, which must be a LifecycleOwner. PayStatus events are passed to onLodUrl as
 * type 1.
 */
package com.pelbelia.main.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pelbelia.main.bean.PayStatus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面的ViewHolder：构造时加载布局并调用init()，可跟随宿主Activity的生命周期
 */
public abstract class AbsVideoMainViewHolder implements LifecycleEventObserver {

    protected Context mContext;
    protected ViewGroup mParentView;
    protected View mContentView;

    public AbsVideoMainViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        // getLayoutId() and init() run here, before a subclass's field initializers and
        // constructor body, so they cannot rely on subclass fields, and a field given an
        // initializer is reset after init assigns it.
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    public AbsVideoMainViewHolder(Context context, ViewGroup parentView, Object... args) {
        this(context, parentView);
    }

    protected abstract int getLayoutId();

    public void init() {
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /**
     * ViewGroup.addView throws IllegalStateException if the view already has a parent, so call
     * this once.
     */
    public void addToParent() {
        mParentView.addView(mContentView);
    }

    public boolean onBack() {
        return false;
    }

    protected void onRetry() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean onKeydown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * type 1 支付结果，2 分享结果
     */
    public void onLodUrl(int type, int result) {
    }

    /**
     * 支付结果交给网页（订阅者由子类注册）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayStatus(PayStatus status) {
        onLodUrl(1, status.getStatus());
    }

    public void subscribeActivityLifeCycle() {
        ((LifecycleOwner) mContext).getLifecycle().addObserver(this);
    }

    public void unSubscribeActivityLifeCycle() {
        ((LifecycleOwner) mContext).getLifecycle().removeObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only resume, pause and destroy are forwarded; every other event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }
}
