// Stand-in for ZEGO Express's ZegoScenario (not served here).
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL
}
