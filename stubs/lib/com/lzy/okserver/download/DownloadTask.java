// Stand-in for OkServer's download task (com.lzy.okserver.download.DownloadTask): okhttp download to a folder on a background thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private final GetRequest<File> mRequest;
    private final File mFile;
    private final Progress mProgress = new Progress();
    private final List<DownloadListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public DownloadTask(GetRequest<File> request, File folder) {
        mRequest = request;
        HttpUrl url = HttpUrl.get(request.getUrl());
        String name = url.pathSegments().get(url.pathSegments().size() - 1);
        mFile = new File(folder, name.isEmpty() ? "download" : name);
    }

    /** Saving the task for a later resume is not kept here (nothing resumes one). */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        mListeners.add(listener);
        return this;
    }

    /**
     * Each call starts another thread, so a second start() during a running download writes the
     * same file twice at once; OkServer ignores start() on a task that is already waiting or
     * downloading.
     */
    public void start() {
        mProgress.exception = null;
        mMain.post(() -> {
            for (DownloadListener l : mListeners) {
                l.onStart(mProgress);
            }
        });
        new Thread(this::download, "download-" + mFile.getName()).start();
    }

    private void download() {
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(mRequest.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long current = 0;
            File folder = mFile.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    current += n;
                    mProgress.fraction = total > 0 ? (float) current / total : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        postProgress();
                    }
                }
            }
            mProgress.fraction = 1f;
            postProgress();
            mMain.post(() -> {
                for (DownloadListener l : mListeners) {
                    l.onFinish(mFile, mProgress);
                }
            });
        } catch (IOException | RuntimeException e) {
            // The partial file is deleted on failure, so a later start begins from zero; OkServer
            // keeps the partial file and resumes from it on the next start.
            mFile.delete();
            mMain.post(() -> {
                mProgress.exception = e;
                for (DownloadListener l : mListeners) {
                    l.onError(mProgress);
                }
            });
        }
    }

    private void postProgress() {
        mMain.post(() -> {
            for (DownloadListener l : mListeners) {
                l.onProgress(mProgress);
            }
        });
    }
}
