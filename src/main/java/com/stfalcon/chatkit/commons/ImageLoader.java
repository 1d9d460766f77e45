/*
 * Single-method contract for loading an image URL into an ImageView; each implementation decides
 * what to do with payload.
 */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * 聊天里的图片加载（头像、图片消息、位置地图）
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
