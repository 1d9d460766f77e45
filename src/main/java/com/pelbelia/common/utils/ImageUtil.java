/*
 * Loads a local image into an ImageView with Glide.
 */
package com.pelbelia.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelbelia.common.R;

/**
 * 本地图片（文件路径或content://）；网络图片不在这里加载，显示占位色
 */
public class ImageUtil {

    public static void load(ImageView imageView, String path) {
        // A null or http path is passed to Glide as null, so only the placeholder color is shown.
        Glide.with(imageView).load(path == null || path.startsWith("http") ? null : path)
                .placeholder(R.color.image_placeholder).into(imageView);
    }
}
