// Stand-in for the video-cache proxy (AndroidVideoCache's HttpProxyCacheServer): no cache, getProxyUrl hands the url on.
package com.danikula.videocache;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }
}
