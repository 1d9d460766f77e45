// Stand-in for ZEGO Express's ZegoViewMode (not served here): previews draw nothing here.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FILL
}
