// Stand-in for XXPermissions (not served here): checks permissions with ContextCompat (the overlay
// one with Settings.canDrawOverlays) and, in an activity, asks for the missing runtime ones through
// androidx's RequestMultiplePermissions contract; elsewhere missing ones are reported denied at once.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... perms) {
        for (String p : perms) {
            if (!permissions.contains(p)) {
                permissions.add(p);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>(); // granted in the system settings only
        for (String p : permissions) {
            (isGranted(context, p) ? granted : Permission.SYSTEM_ALERT_WINDOW.equals(p) ? special : runtime).add(p);
        }
        Context c = context;
        while (!(c instanceof ComponentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // The overlay permission is never asked for here and is reported as denied whenever it is
        // missing; XXPermissions itself opens the system settings page for it and reports the
        // outcome once the user comes back.
        if (runtime.isEmpty() || !(c instanceof ComponentActivity)) {
            runtime.addAll(special);
            deliver(granted, runtime, false, callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) c;
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "xxpermissions_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : runtime) {
                        if (Boolean.TRUE.equals(result.get(p))) {
                            granted.add(p);
                        } else {
                            denied.add(p);
                            // once refused, the system stops offering a rationale only when it will not ask again
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                    }
                    denied.addAll(special);
                    deliver(granted, denied, never, callback);
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... perms) {
        for (String p : perms) {
            if (Permission.SYSTEM_ALERT_WINDOW.equals(p) ? !Settings.canDrawOverlays(context)
                    : ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void deliver(List<String> granted, List<String> denied, boolean never, OnPermissionCallback callback) {
        if (denied.isEmpty() || !granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
