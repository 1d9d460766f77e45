/*
 * Base activity whose onCreate sets the content view, then calls main for subclass setup, then
 * registers with EventBus if the subclass declares a subscriber; onDestroy unregisters it.
 */
package com.pelbelia.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public abstract class AbsActivity extends AppCompatActivity {

    protected String mTag;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getClass().getSimpleName();
        // A view from getLayout wins over getLayoutId; a subclass must override one of the two,
        // because layout id 0 names no layout.
        ViewGroup layout = getLayout();
        if (layout != null) {
            setContentView(layout);
        } else {
            setContentView(getLayoutId());
        }
        mContext = this;
        // main runs after setContentView and after mContext is set, so subclasses can look up
        // views there; main(Bundle) forwards to main() unless it is overridden.
        main(savedInstanceState);
        // 子类有@Subscribe方法时注册EventBus（子类在main里已注册的不重复注册）
        if (!EventBus.getDefault().isRegistered(this) && hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected ViewGroup getLayout() {
        return null;
    }

    protected void main(Bundle savedInstanceState) {
        main();
    }

    protected void main() {
    }

    private boolean hasSubscriber() {
        // getMethods lists public methods, inherited ones included, which matches EventBus's
        // requirement that subscriber methods be public.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
