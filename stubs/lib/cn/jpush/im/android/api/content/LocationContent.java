// Stand-in for JMessage's LocationContent (not served here): coordinates, map scale and address.
package cn.jpush.im.android.api.content;

public class LocationContent extends MessageContent {

    private final double latitude;
    private final double longitude;
    private final int scale;
    private final String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.address = address;
    }

    public Number getLatitude() {
        return latitude;
    }

    public Number getLongitude() {
        return longitude;
    }

    public Number getScale() {
        return scale;
    }

    public String getAddress() {
        return address;
    }
}
