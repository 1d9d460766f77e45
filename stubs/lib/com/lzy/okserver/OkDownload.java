// Stand-in for OkServer's download manager (com.lzy.okserver.OkDownload): makes tasks and remembers saved ones by tag.
package com.lzy.okserver;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {

    private static final Map<String, DownloadTask> mTasks = new ConcurrentHashMap<>();

    public static DownloadTask request(String tag, GetRequest<File> request) {
        Application app = OkGo.getInstance().getContext();
        File base = app.getExternalFilesDir(null);
        File folder = new File(base != null ? base : app.getFilesDir(), "download");
        return new DownloadTask(tag, request, folder, mTasks);
    }
}
