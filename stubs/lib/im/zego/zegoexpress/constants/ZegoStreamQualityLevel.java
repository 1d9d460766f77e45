// Stand-in for ZEGO Express's ZegoStreamQualityLevel (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT
}
