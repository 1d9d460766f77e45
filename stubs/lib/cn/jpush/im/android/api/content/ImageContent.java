// Stand-in for JMessage's ImageContent (not served here): a picture file; the thumbnail is the picture.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageContent extends MediaContent {

    public ImageContent(File file) throws FileNotFoundException {
        super(file);
    }

    public String getLocalThumbnailPath() {
        return getLocalPath();
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        download(message, ".jpg", callback);
    }
}
