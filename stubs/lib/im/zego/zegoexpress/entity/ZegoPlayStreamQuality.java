// Stand-in for ZEGO Express's ZegoPlayStreamQuality (not served here).
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {

    public ZegoStreamQualityLevel level;
}
