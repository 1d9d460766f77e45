package com.pelbelia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.pelbelia.common.R;

import java.io.InputStream;

/**
 * 本地图片（文件路径或content://）按需缩小后显示；网络图片不在这里加载，显示占位色
 */
public class ImageUtil {

    private static final int MAX_SIZE = 720;

    public static void load(ImageView imageView, String path) {
        Bitmap bitmap = path == null || path.startsWith("http") ? null : decode(imageView, path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.color.image_placeholder);
        }
    }

    private static Bitmap decode(ImageView imageView, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        open(imageView, path, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return open(imageView, path, options);
    }

    private static Bitmap open(ImageView imageView, String path, BitmapFactory.Options options) {
        if (!path.startsWith("content:")) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = imageView.getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            L.e("ImageUtil", "open " + path + ": " + e);
            return null;
        }
    }
}
