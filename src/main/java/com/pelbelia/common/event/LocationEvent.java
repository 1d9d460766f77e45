/*
 * An immutable event carrying a position; the constructor takes longitude first and latitude
 * second, so callers must not swap them.
 */
package com.pelbelia.common.event;

/**
 * 定位结果
 */
public class LocationEvent {

    private final double mLng;
    private final double mLat;

    public LocationEvent(double lng, double lat) {
        mLng = lng;
        mLat = lat;
    }

    public double getLng() {
        return mLng;
    }

    public double getLat() {
        return mLat;
    }
}
