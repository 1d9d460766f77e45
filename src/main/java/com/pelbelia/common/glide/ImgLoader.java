package com.pelbelia.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelbelia.common.CommonAppContext;
import com.pelbelia.common.utils.CommonUtils;
import com.pelbelia.common.utils.L;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载：先显示占位图，下载解码后在主线程设置（View已换成别的地址时不设置）
 */
public class ImgLoader {

    private static final OkHttpClient sClient = new OkHttpClient();

    public static void loadPortrait(Context context, final String url, int placeholderRes, final ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, placeholderRes));
        imageView.setTag(url);
        if (CommonUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    try (InputStream in = response.body().byteStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap == null) {
                            return;
                        }
                        CommonAppContext.post(new Runnable() {
                            @Override
                            public void run() {
                                if (url.equals(imageView.getTag())) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    L.e("ImgLoader", "load failed " + url + " " + e.getMessage());
                }
            }
        }).start();
    }
}
