// Stand-in for JMessage's VoiceContent (not served here): a recorded voice file and its length in seconds.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;

public class VoiceContent extends MediaContent {

    private final int duration;

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        super(file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void downloadVoiceFile(Message message, DownloadCompletionCallback callback) {
        download(message, ".amr", callback);
    }
}
