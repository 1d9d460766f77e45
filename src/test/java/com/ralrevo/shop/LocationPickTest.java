/*
 * Checks that asking LocationUtil for a location opens LocationActivity for a result, and that
 * pressing send there returns the device's last known GPS fix or, with no fix, shows a failure
 * toast and does not call back. setUp resets shared app state, builds a host activity and enables
 * the GPS provider on Robolectric's shadow location manager. Each test grants fine-location
 * permission and calls pick(), which carries the request and the result between the two separately
 * built activities by hand. The callback's four arguments are captured in mPicked for the
 * assertions.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.activity.LocationActivity;
import com.pelbelia.jpush.utils.LocationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** Location picking through jpush LocationUtil and LocationActivity. */
@RunWith(RobolectricTestRunner.class)
public class LocationPickTest {

    private AppCompatActivity mHost;
    private ShadowLocationManager mLocations;
    /**
     * Holds the callback's latitude, longitude, scale and address in that order, and stays null
     * when the callback never fires.
     */
    private Object[] mPicked;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetState();
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The shadow lets a test plant a last known location per provider. GPS is enabled for
        // every test, but only the first test plants a fix.
        mLocations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        mLocations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Opens the picker from the host, presses send there and hands its result back. */
    private void pick() {
        // Reset so that a result from an earlier pick cannot be mistaken for this one.
        mPicked = null;
        LocationUtil.getLocation(mHost, (lat, lng, scale, address) -> mPicked = new Object[]{lat, lng, scale, address});
        // getLocation must have started the picker for a result. The recorded intent is used both
        // to build the picker and as the key when the result is handed back.
        Intent started = shadowOf(mHost).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), started.getComponent().getClassName());
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, started).setup().get();
        picker.findViewById(R.id.btn_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The callback can only fire once the picker's result intent reaches the host, so mPicked
        // is checked only after this step.
        shadowOf(mHost).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickReturnsTheLastKnownLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.3);
        location.setTime(System.currentTimeMillis());
        mLocations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        pick();
        assertEquals(30.5, (double) mPicked[0], 0);
        assertEquals(114.3, (double) mPicked[1], 0);
        // The scale arrives boxed as the Integer 15, so it is compared as an object and not as a
        // double.
        assertEquals(15, mPicked[2]);
        // The address argument is a JSON string whose info field is "lat,lng" from the planted
        // fix: 30.5 and 114.3 give "30.5,114.3".
        assertEquals("30.5,114.3", JSON.parseObject((String) mPicked[3]).getString("info"));
    }

    @Test
    public void aPickWithNoLocationGivesTheFailureToast() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No fix is planted, so pick still sees RESULT_OK from the picker, but the callback never
        // runs.
        pick();
        assertNull(mPicked);
        assertEquals(WordUtil.getString(R.string.im_get_location_failed), ShadowToast.getTextOfLatestToast());
    }
}
