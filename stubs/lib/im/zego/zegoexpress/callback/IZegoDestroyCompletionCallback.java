// Stand-in for ZEGO Express's IZegoDestroyCompletionCallback (not served here).
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {

    void onDestroyCompletion();
}
