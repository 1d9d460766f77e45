/*
 * Lazily creates a single HttpProxyCacheServer and returns it on every call. The method is
 * synchronized so that concurrent first calls still create only one.
 */
package com.pelbelia.common.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 视频缓存代理，全局一个
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new HttpProxyCacheServer();
        }
        return sProxy;
    }
}
