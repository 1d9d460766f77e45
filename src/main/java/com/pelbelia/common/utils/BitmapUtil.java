/*
 * Converts base64 text into a Bitmap. It also writes a Bitmap as a JPEG into the app's pictures
 * folder and asks the media scanner to index the file.
 */
package com.pelbelia.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    /**
     * base64（可带data:image/...;base64,前缀）转Bitmap，无效时返回null
     */
    public static Bitmap stringToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        // Everything after the first comma is taken as the payload, so
        // "data:image/png;base64,<data>" decodes only <data>. With no comma, the whole string is
        // decoded.
        int comma = base64.indexOf(',');
        try {
            byte[] bytes = Base64.decode(comma >= 0 ? base64.substring(comma + 1) : base64, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image. Malformed base64
            // throws IllegalArgumentException, which is caught below.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 保存图片到相册目录，并通知媒体库
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // This is app-specific external storage, which is null when unavailable; in that case the
        // code falls back to a Pictures folder under the internal files dir.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        // The file is named with the current time in milliseconds plus .jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality. A false result from compress counts as a failed
            // save.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            L.e("BitmapUtil", "saveImageToGallery: " + e.getMessage());
            return false;
        }
        // The scan is only reached after the file was fully written and closed.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
