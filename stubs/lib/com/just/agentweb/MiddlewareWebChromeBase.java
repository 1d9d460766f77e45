// Stand-in for AgentWeb's MiddlewareWebChromeBase (not served here): the WebChromeClient AgentWeb
// puts on its WebView. Progress drives the indicator; the page's file chooser starts
// FileChooserParams.createIntent() through the activity's ActivityResultRegistry and hands the
// picked Uris to FileCompressor as "system" (a cancelled pick gives null).
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.just.agentweb.filechooser.FileCompressor;

import java.util.concurrent.atomic.AtomicInteger;

public class MiddlewareWebChromeBase extends WebChromeClient {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    AgentWeb mAgentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mAgentWeb.onProgress(newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // The activity must be a ComponentActivity here, or this cast throws; AgentWeb itself
        // starts the chooser from its own transparent activity, so any Activity works.
        launcher[0] = ((ComponentActivity) mAgentWeb.getActivity()).getActivityResultRegistry().register(
                "agentweb_file_chooser_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    Uri[] uris = pickedUris(result.getResultCode(), result.getData());
                    if (uris == null) {
                        filePathCallback.onReceiveValue(null);
                    } else {
                        FileCompressor.getInstance().fileCompress("system", uris, filePathCallback);
                    }
                });
        try {
            launcher[0].launch(fileChooserParams.createIntent());
        } catch (ActivityNotFoundException e) {
            launcher[0].unregister();
            filePathCallback.onReceiveValue(null);
        }
        return true;
    }

    private static Uri[] pickedUris(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
            return uris;
        }
        return data.getData() == null ? null : new Uri[]{data.getData()};
    }
}
