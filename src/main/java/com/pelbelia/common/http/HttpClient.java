/*
 * Builds OkGo GET requests against the host's /api/ path, passing the service name as the service
 * query parameter. getWithLogin starts from get and adds the current user's uid and token.
 */
package com.pelbelia.common.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.R;
import com.pelbelia.common.utils.WordUtil;

/**
 * 接口请求：{host}/api/?service=xxx
 */
public class HttpClient {

    public static <T> GetRequest<T> get(String serviceName, String tag) {
        // The tag is attached so that requests can be cancelled together by OkGo tag.
        return OkGo.<T>get(WordUtil.getString(R.string.host) + "/api/")
                .tag(tag)
                .params("service", serviceName);
    }

    /**
     * 带上登录用户的uid和token
     */
    public static <T> GetRequest<T> getWithLogin(String serviceName, String tag) {
        return HttpClient.<T>get(serviceName, tag)
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken());
    }
}
