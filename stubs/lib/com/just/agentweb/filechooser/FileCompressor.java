// Stand-in for AgentWeb's FileCompressor (not served here): files picked through the web page's
// file chooser go through the registered engine.
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

public final class FileCompressor {

    private static final FileCompressor INSTANCE = new FileCompressor();

    private volatile FileCompressEngine engine;

    private FileCompressor() {
    }

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(FileCompressEngine engine) {
        this.engine = engine;
    }

    public void fileCompress(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        engine.compressFile(type, uris, callback);
    }

    public interface FileCompressEngine {
        void compressFile(String fileName, Uri[] uris, ValueCallback<Uri[]> uriCallback);
    }
}
