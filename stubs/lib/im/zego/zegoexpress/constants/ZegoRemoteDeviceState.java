// Stand-in for ZEGO Express's ZegoRemoteDeviceState (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0);

    private final int mValue;

    ZegoRemoteDeviceState(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
