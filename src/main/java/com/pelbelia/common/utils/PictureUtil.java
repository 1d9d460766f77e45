/*
 * Opens PictureSelector to pick one image from the gallery or to take a photo. Thumbnail and
 * preview loads inside the selector go through ImageUtil, and results go to the caller's
 * OnResultCallbackListener.
 */
package com.pelbelia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 选图片、拍照（PictureSelector），结果交给listener
 */
public class PictureUtil {

    /**
     * A shared engine whose four load methods all call ImageUtil.load. That method shows only
     * local paths and shows the placeholder for http URLs.
     */
    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            ImageUtil.load(imageView, url);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                              OnImageCompleteCallback callback) {
            ImageUtil.load(imageView, url);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            ImageUtil.load(imageView, url);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            ImageUtil.load(imageView, url);
        }
    };

    public static void openPicture(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // SINGLE allows one pick, and isCamera(false) hides the camera entry in the gallery grid.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .forResult(listener);
    }

    public static void openCamera(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // Goes straight to the camera without the gallery, using the same engine for the preview.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ENGINE)
                .forResult(listener);
    }
}
