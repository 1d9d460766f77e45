// Stand-in for ZEGO Express's IZegoApiCalledEventHandler (not served here): told the result of each engine call.
package im.zego.zegoexpress.callback;

public abstract class IZegoApiCalledEventHandler {

    public void onApiCalledResult(int errorCode, String funcName, String info) {
    }
}
