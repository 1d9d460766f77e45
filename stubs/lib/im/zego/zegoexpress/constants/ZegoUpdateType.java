// Stand-in for ZEGO Express's ZegoUpdateType (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD,
    DELETE
}
