// Stand-in for ZEGO Express's ZegoRoomState (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
