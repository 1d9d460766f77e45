// Stand-in for ZEGO Express's ZegoUser (not served here).
package im.zego.zegoexpress.entity;

public class ZegoUser {

    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }
}
