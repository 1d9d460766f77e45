/*
 * Screen that returns a location to its caller. main wires the send button and calls locate.
 * locate finds the freshest cached fix among enabled providers, builds an address JSON for it
 * through address, and shows the info text. send returns RESULT_OK and adds the location extras
 * only when a fix was found.
 */
package com.pelbelia.jpush.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelbelia.common.activity.AbsActivity;
import com.pelbelia.common.utils.L;
import com.pelbelia.jpush.R;
import com.pelbelia.jpush.databinding.ActivityLocationBinding;

import java.util.List;
import java.util.Locale;

/**
 * 选择位置：取手机最近一次定位和它的地址，发送时返回 lat、lng、scale 和地址Json {"name","info"}。
 * 没有定位时返回空结果。
 */
public class LocationActivity extends AbsActivity {

    /**
     * A fixed map scale that is sent with every result that has a fix.
     */
    private static final int SCALE = 15;

    private ActivityLocationBinding mBinding;
    private Location mLocation;
    private String mAddress;

    @Override
    protected ViewGroup getLayout() {
        mBinding = ActivityLocationBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void main() {
        mBinding.btnSend.setOnClickListener(v -> send());
        locate();
    }

    @SuppressLint("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, and the fix with the latest getTime
        // wins, for example a network fix newer than a GPS one.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (mLocation == null || location.getTime() > mLocation.getTime())) {
                mLocation = location;
            }
        }
        // mAddress stays null without a fix, and the text then shows the failure string.
        mAddress = mLocation == null ? null : address(mLocation);
        ((TextView) findViewById(R.id.address)).setText(mLocation == null ? getString(R.string.im_get_location_failed)
                : JSONObject.parseObject(mAddress).getString("info"));
    }

    private String address(Location location) {
        // true makes the object keep insertion order, so name comes before info in the output.
        JSONObject obj = new JSONObject(true);
        obj.put("name", "");
        // Defaults before geocoding: info is "lat,lng", for example "31.2,121.5", and name is
        // empty.
        obj.put("info", location.getLatitude() + "," + location.getLongitude());
        try {
            List<Address> list = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                obj.put("name", a.getFeatureName() == null ? "" : a.getFeatureName());
                // A negative max index means the address has no lines, so info keeps the
                // coordinates.
                if (a.getMaxAddressLineIndex() >= 0) {
                    obj.put("info", a.getAddressLine(0));
                }
            }
        } catch (Exception e) {
            L.e("LocationActivity", "geocode: " + e);
        }
        return obj.toJSONString();
    }

    private void send() {
        Intent intent = new Intent();
        if (mLocation != null) {
            intent.putExtra("lat", mLocation.getLatitude());
            intent.putExtra("lng", mLocation.getLongitude());
            intent.putExtra("scale", SCALE);
            intent.putExtra("address", mAddress);
        }
        // RESULT_OK is set even without a fix, so callers have to check whether the extras are
        // present.
        setResult(RESULT_OK, intent);
        finish();
    }
}
