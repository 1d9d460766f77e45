// Stand-in for ZEGO Express's ZegoPlayerState (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAYING(2);

    private final int mValue;

    ZegoPlayerState(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }
}
