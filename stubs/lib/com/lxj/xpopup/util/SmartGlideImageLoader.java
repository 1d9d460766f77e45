// Stand-in for XPopup's SmartGlideImageLoader (not served here): shows a local image file, scaled
// down to the screen; anything else leaves the view empty.
package com.lxj.xpopup.util;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class SmartGlideImageLoader {

    public void loadImage(Object url, ImageView imageView) {
        String path = String.valueOf(url);
        if (!new File(path).isFile()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int max = Math.max(imageView.getResources().getDisplayMetrics().widthPixels, 1);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > max) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
