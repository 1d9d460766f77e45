// Part of the XXPermissions stand-in: the headless fragment that asks for runtime permissions and
// reports the answer. Public only so that FragmentManager can re-create it; a re-created one that
// lost its callback removes itself.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x4a51;

    private List<String> granted;
    private List<String> requested;
    private List<String> special;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, List<String> granted, List<String> requested,
                        List<String> special, OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.granted = granted;
        f.requested = requested;
        f.special = special;
        f.callback = callback;
        f.setRetainInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            remove();
        } else {
            requestPermissions(requested.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionCallback cb = callback;
        if (requestCode != REQUEST_CODE || cb == null) {
            return;
        }
        callback = null;
        List<String> denied = new ArrayList<>();
        boolean never = false;
        List<String> asked = Arrays.asList(permissions);
        for (String p : requested) {
            int i = asked.indexOf(p);
            if (i >= 0 && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
                // once refused, the system stops offering a rationale only when it will not ask again
                never |= i >= 0 && !shouldShowRequestPermissionRationale(p);
            }
        }
        denied.addAll(special);
        remove();
        XXPermissions.deliver(granted, denied, never, cb);
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
