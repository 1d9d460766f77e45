// Stand-in for XToast (not served here): a floating window added through WindowManager that shows one content view.
package com.hjq.xtoast;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.hjq.xtoast.draggable.SpringDraggable;

@SuppressWarnings({"unchecked", "deprecation"})
public class XToast<X extends XToast<?>> {

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private View mContentView;
    private SpringDraggable mDraggable;
    private boolean mShowing;

    public XToast(Application application) {
        mContext = application;
        mWindowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public X setContentView(int layoutId) {
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        return (X) this;
    }

    public X setGravity(int gravity) {
        mParams.gravity = gravity;
        return (X) this;
    }

    public X setYOffset(int px) {
        mParams.y = px;
        return (X) this;
    }

    public X setDraggable(SpringDraggable draggable) {
        mDraggable = draggable;
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        mContentView.findViewById(id).setOnClickListener(v -> listener.onClick(this, (V) v));
        return (X) this;
    }

    // A second call while the window is showing adds the same view again, which WindowManager
    // refuses with an exception; XToast itself only updates a window that is already showing.
    public X show() {
        if (mDraggable != null) {
            mDraggable.start(mWindowManager, mContentView, mParams);
        }
        mWindowManager.addView(mContentView, mParams);
        mShowing = true;
        return (X) this;
    }

    public boolean isShowing() {
        return mShowing;
    }

    // The intent is passed on unchanged, and the context is always the Application here; XToast
    // adds FLAG_ACTIVITY_NEW_TASK when its context is not an Activity.
    public void startActivity(Intent intent) {
        mContext.startActivity(intent);
    }

    public void recycle() {
        if (mShowing) {
            mWindowManager.removeViewImmediate(mContentView);
            mShowing = false;
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }
}
