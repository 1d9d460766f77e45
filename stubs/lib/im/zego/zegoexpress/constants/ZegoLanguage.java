// Stand-in for ZEGO Express's ZegoLanguage (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoLanguage {
    CHINESE
}
