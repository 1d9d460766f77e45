// Stand-in for XXPermissions (not served here): checks permissions with ContextCompat (the overlay
// one with Settings.canDrawOverlays) and, in a FragmentActivity, asks for the missing runtime ones
// through a headless PermissionFragment; elsewhere missing ones are reported denied at once.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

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
            if (p != null && !permissions.contains(p)) {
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
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (runtime.isEmpty() || !(c instanceof FragmentActivity)) {
            runtime.addAll(special);
            deliver(granted, runtime, false, callback);
        } else {
            PermissionFragment.request((FragmentActivity) c, granted, runtime, special, callback);
        }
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

    static void deliver(List<String> granted, List<String> denied, boolean never, OnPermissionCallback callback) {
        if (denied.isEmpty() || !granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }
}
