// Stand-in for JMessage's BasicCallback (not served here): responseCode 0 means success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
