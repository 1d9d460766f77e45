// Stand-in for ZEGO Express's ZegoVideoConfig (not served here): no effect, as there is no camera.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

public class ZegoVideoConfig {

    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
    }
}
