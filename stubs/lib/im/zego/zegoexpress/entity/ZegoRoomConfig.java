// Stand-in for ZEGO Express's ZegoRoomConfig (not served here).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {

    /** Whether onRoomUserUpdate reports the other members coming and going. */
    public boolean isUserStatusNotify;
}
