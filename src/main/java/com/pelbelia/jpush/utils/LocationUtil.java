/*
 * Lets the user pick a location in LocationActivity and hands the result to a callback.
 * getLocation first makes sure fine-location permission is held, requesting it if it is missing
 * and going on only after it is granted. getLocationV2 starts LocationActivity for a result
 * through ActivityResultUtil and checks the returned extras before calling
 * LocationCallBack.onSuccess.
 */
package com.pelbelia.jpush.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.pelbelia.common.interfaces.ActivityResultCallback;
import com.pelbelia.common.utils.ActivityResultUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.activity.LocationActivity;

import java.util.List;

/**
 * 位置工具类
 */
public class LocationUtil {

    public static void getLocation(final AppCompatActivity ctx, final LocationCallBack locationCallBack){
        if (!XXPermissions.isGranted(ctx, Permission.ACCESS_FINE_LOCATION)) {
            XXPermissions.with(ctx)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            getLocationV2(ctx,locationCallBack);
                        }
                    });
            // Returns so the picker is not opened before permission is granted; only onGranted is
            // overridden, so a denial opens nothing.
            return;
        }
        getLocationV2(ctx,locationCallBack);
    }

    private static void getLocationV2(AppCompatActivity ctx, final LocationCallBack locationCallBack){
        Intent intent = new Intent(ctx, LocationActivity.class);
        ActivityResultUtil.startActivityForResult(ctx, intent, new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent intent) {
                // A null result intent is ignored with no toast.
                if (intent != null) {
                    double lat = intent.getDoubleExtra("lat", 0);
                    double lng = intent.getDoubleExtra( "lng", 0);
                    int scale = intent.getIntExtra( "scale", 0);
                    String address = intent.getStringExtra("address");
                    // Missing extras fall back to 0 or null, so any zero coordinate, non-positive
                    // scale or empty address is rejected. For example, lat 31.2 and lng 0 show the
                    // failure toast instead of reaching the callback.
                    if (lat != 0 && lng != 0 && scale > 0 && !TextUtils.isEmpty(address)) {
                        locationCallBack.onSuccess(lat, lng, scale, address);
                    } else {
                        ToastUtil.show(WordUtil.getString(R.string.im_get_location_failed));
                    }
                }
            }
        });
    }

    /**
     * Receives the checked latitude, longitude, scale and address of the picked place.
     */
    public interface LocationCallBack{
        void onSuccess(double lat, double lng, int scale, String address);
    }
}
