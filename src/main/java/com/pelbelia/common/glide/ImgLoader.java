/*
 * Loads an image URL into an ImageView with Glide, showing the given placeholder resource until it
 * loads, with the request tied to the context passed in.
 */
package com.pelbelia.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class ImgLoader {

    public static void loadPortrait(Context context, String url, int placeholderRes, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderRes).into(imageView);
    }
}
