/*
 * Launches an Intent through the activity's ActivityResultRegistry with a one-off registration, so
 * no launcher has to be registered ahead of time.
 */
package com.pelbelia.common.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.pelbelia.common.interfaces.ActivityResultCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 打开页面并在它返回RESULT_OK时把结果Intent交给回调
 */
public class ActivityResultUtil {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    public static void startActivityForResult(FragmentActivity activity, Intent intent, final ActivityResultCallback callback) {
        // A one-element array lets the lambda reach the launcher, which register only returns
        // after the lambda has been built.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> l = activity.getActivityResultRegistry().register(
                "ActivityResultUtil" + sNextKey.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistering on the first result frees the key. Results other than OK are
                    // dropped without calling back.
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        callback.onSuccess(result.getData());
                    }
                });
        launcher[0] = l;
        l.launch(intent);
    }
}
