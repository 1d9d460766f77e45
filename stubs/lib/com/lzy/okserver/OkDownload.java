// Stand-in for OkServer's download manager (com.lzy.okserver.OkDownload): makes download tasks into the app's download folder.
package com.lzy.okserver;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class OkDownload {

    public static DownloadTask request(String tag, GetRequest<File> request) {
        Application app = OkGo.getInstance().getContext();
        File base = app.getExternalFilesDir(null);
        File folder = new File(base != null ? base : app.getFilesDir(), "download");
        return new DownloadTask(request, folder);
    }
}
