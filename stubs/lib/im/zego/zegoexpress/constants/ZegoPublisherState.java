// Stand-in for ZEGO Express's ZegoPublisherState (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISHING(2);

    private final int mValue;

    ZegoPublisherState(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
