// Stand-in for ShareSDK's Platform (not served here). No share target's client app is installed
// here, so share() ends, on the main thread, in onError(this, ACTION_SHARE,
// Throwable(getName() + "ClientNotExistException")), e.g. "WechatClientNotExistException".
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        final Throwable error = new Throwable(getName() + "ClientNotExistException");
        new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_SHARE, error));
    }

    public static class ShareParams {
        private int shareType;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
