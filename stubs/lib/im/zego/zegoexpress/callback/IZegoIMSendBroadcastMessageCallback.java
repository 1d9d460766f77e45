// Stand-in for ZEGO Express's IZegoIMSendBroadcastMessageCallback (not served here).
package im.zego.zegoexpress.callback;

public interface IZegoIMSendBroadcastMessageCallback {

    void onIMSendBroadcastMessageResult(int errorCode, long messageID);
}
