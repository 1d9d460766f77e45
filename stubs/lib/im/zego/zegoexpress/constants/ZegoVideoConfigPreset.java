// Stand-in for ZEGO Express's ZegoVideoConfigPreset (not served here): the preset has no effect here (no camera).
package im.zego.zegoexpress.constants;

public enum ZegoVideoConfigPreset {
    PRESET_720P
}
