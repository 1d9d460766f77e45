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
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private final String mTag;
    private final GetRequest<File> mRequest;
    private final Map<String, DownloadTask> mTasks;
    private final File mFile;
    private final Progress mProgress = new Progress();
    private final List<DownloadListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private volatile Call mCall;
    private volatile boolean mRemoved;

    public DownloadTask(String tag, GetRequest<File> request, File folder, Map<String, DownloadTask> tasks) {
        mTag = tag;
        mRequest = request;
        mTasks = tasks;
        HttpUrl url = HttpUrl.get(request.getUrl());
        String name = url.pathSegments().get(url.pathSegments().size() - 1);
        mFile = new File(folder, name.isEmpty() ? "download" : name);
        mProgress.tag = tag;
        mProgress.url = request.getUrl();
        mProgress.filePath = mFile.getAbsolutePath();
        mProgress.status = Progress.NONE;
    }

    public DownloadTask save() {
        mTasks.put(mTag, this);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        mListeners.add(listener);
        return this;
    }

    public void start() {
        mRemoved = false;
        mProgress.status = Progress.WAITING;
        mProgress.exception = null;
        mMain.post(() -> {
            for (DownloadListener l : mListeners) {
                l.onStart(mProgress);
            }
        });
        new Thread(this::download, "download-" + mFile.getName()).start();
    }

    public void remove() {
        mRemoved = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
        mTasks.remove(mTag, this);
        mFile.delete();
        mProgress.status = Progress.NONE;
        mMain.post(() -> {
            for (DownloadListener l : mListeners) {
                l.onRemove(mProgress);
            }
        });
    }

    private void download() {
        mCall = OkGo.getInstance().getOkHttpClient().newCall(mRequest.build());
        try (Response response = mCall.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            mProgress.totalSize = body.contentLength();
            mProgress.currentSize = 0;
            mProgress.status = Progress.LOADING;
            File folder = mFile.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    mProgress.currentSize += n;
                    mProgress.fraction = mProgress.totalSize > 0 ? (float) mProgress.currentSize / mProgress.totalSize : 0;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        postProgress();
                    }
                }
            }
            mProgress.totalSize = mProgress.currentSize;
            mProgress.fraction = 1f;
            postProgress();
            mMain.post(() -> {
                mProgress.status = Progress.FINISH;
                for (DownloadListener l : mListeners) {
                    l.onFinish(mFile, mProgress);
                }
            });
        } catch (IOException | RuntimeException e) {
            if (mRemoved) {
                return;
            }
            mFile.delete();
            mMain.post(() -> {
                mProgress.status = Progress.ERROR;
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
