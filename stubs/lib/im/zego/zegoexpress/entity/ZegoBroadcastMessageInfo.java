// Stand-in for ZEGO Express's ZegoBroadcastMessageInfo (not served here).
package im.zego.zegoexpress.entity;

public class ZegoBroadcastMessageInfo {

    public String message;
}
