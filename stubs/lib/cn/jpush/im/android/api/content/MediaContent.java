// Part of the JMessage stand-in (not served here): a file content (image, voice) whose bytes the
// in-process "server" keeps, so that a download writes them out again when the local file is gone.
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public abstract class MediaContent extends MessageContent {

    private final String localPath;
    private final byte[] data;

    MediaContent(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        localPath = file.getAbsolutePath();
    }

    public String getLocalPath() {
        return localPath;
    }

    /** Writes the kept bytes to a cache file and reports it on the main thread (no file on failure). */
    void download(Message message, String ext, DownloadCompletionCallback callback) {
        File file = new File(System.getProperty("java.io.tmpdir"), "jmessage-" + message.getId() + ext);
        int code = 0;
        String desc = "Success";
        try {
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            code = 871310;
            desc = e.getMessage();
        }
        final int c = code;
        final String d = desc;
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(c, d, c == 0 ? file : null));
    }
}
