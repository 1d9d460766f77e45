// Stand-in for ZEGO Express's ZegoStream (not served here).
package im.zego.zegoexpress.entity;

public class ZegoStream {

    public String streamID;
}
