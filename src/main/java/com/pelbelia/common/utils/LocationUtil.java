/*
 * Gets one device location and posts its longitude and latitude as a LocationEvent on the default
 * EventBus. It first tries the last known GPS fix, then the network fix. If neither exists, it
 * checks that a provider is enabled and requests a single update, preferring network, with the
 * callback on the main looper. Callers must already hold location permission.
 */
package com.pelbelia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统定位，结果以LocationEvent发出（调用前已申请定位权限）
 */
public class LocationUtil {

    private static final LocationUtil sInstance = new LocationUtil();

    public static LocationUtil getInstance() {
        return sInstance;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager manager = (LocationManager) CommonAppContext.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Order matters: a cached GPS fix wins over a network fix, even if it is older.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                postLocation(last);
                return;
            }
        }
        // With both providers off no update could arrive, so a toast is shown and nothing is
        // posted.
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtil.show("定位失败，请打开定位服务");
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // Only onLocationChanged does anything; the status and provider callbacks are left empty.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                postLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private void postLocation(Location location) {
        // The event constructor takes longitude first, then latitude.
        EventBus.getDefault().post(new LocationEvent(location.getLongitude(), location.getLatitude()));
    }
}
