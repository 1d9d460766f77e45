/*
 * Static entry points for the main module's server calls, each built with HttpClient from an API
 * name of the form Module.action and a tag equal to the action name. The tag lets cancel drop a
 * pending call through OkGo. The two User calls go through getWithLogin, the rest through get.
 * Most calls pass the reply straight to the caller's callback; getBaseInfo and getConfig parse the
 * first info item themselves and store the result in CommonAppConfig.
 */
package com.pelbelia.main.http;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.TaiDiUserBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.http.BaseJsonCallback;
import com.pelbelia.common.http.BaseResponse;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.http.HttpClient;
import com.pelbelia.common.interfaces.CommonCallback;

public class MainHttpUtil {

    private static final String GET_LOGIN_INFO = "getLoginInfo";
    private static final String LOGIN_BY_THIRD = "loginByThird";
    private static final String GET_BASE_INFO = "getBaseInfo";
    private static final String UP_USER_PUSH = "upUserPush";
    private static final String GET_CONFIG = "getConfig";
    private static final String GET_LISTS = "getLists";
    private static final String GET_RECOMMEND_LIST = "getRecommendList";

    /**
     * Cancels every pending OkGo request registered under tag; pass one of the constants above to
     * stop the matching call.
     */
    public static void cancel(String tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 登录页信息：登录方式和协议提示
     */
    public static void getLoginInfo(HttpCallback callback) {
        HttpClient.<String>get("Login.getLoginInfo", GET_LOGIN_INFO).execute(callback);
    }

    /**
     * 三方登录
     */
    public static void loginByThird(String unionid, String openid, String nickName, String avatar, String type,
                                    BaseJsonCallback<BaseResponse<TaiDiUserBean>> callback) {
        // The nickname goes out under the key "nicename"; the reply is parsed by the
        // BaseJsonCallback the caller supplies.
        HttpClient.<BaseResponse<TaiDiUserBean>>get("Login.loginByThird", LOGIN_BY_THIRD)
                .params("unionid", unionid)
                .params("openid", openid)
                .params("nicename", nickName)
                .params("avatar", avatar)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 获取用户信息并保存
     */
    public static void getBaseInfo(final CommonCallback<UserBean> commonCallback) {
        HttpClient.<String>getWithLogin("User.getBaseInfo", GET_BASE_INFO)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // The user is stored and the caller notified only on code 0 with at least
                        // one item; otherwise commonCallback is never called, so callers must not
                        // wait on it.
                        if (code == 0 && info.length > 0) {
                            UserBean bean = JSON.parseObject(info[0], UserBean.class);
                            CommonAppConfig.getInstance().setUserBean(bean);
                            commonCallback.callback(bean);
                        }
                    }
                });
    }

    /**
     * 上传推送id，退出登录时传空
     */
    public static void upUserPush(String pushId) {
        // The reply is ignored; the empty callback only gives execute something to call.
        HttpClient.<String>getWithLogin("User.upUserPush", UP_USER_PUSH)
                .params("pushid", pushId)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                    }
                });
    }

    /**
     * 获取App配置并保存
     */
    public static void getConfig() {
        HttpClient.<String>get("Home.getConfig", GET_CONFIG).execute(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // On a nonzero code or empty info nothing is stored, so the previous config stays
                // in place.
                if (code == 0 && info.length > 0) {
                    CommonAppConfig.getInstance().setConfig(JSON.parseObject(info[0], ConfigBean.class));
                }
            }
        });
    }

    /**
     * 直播广场一个分类的直播，info的每一项是一个直播
     */
    public static void getLists(String classId, HttpCallback callback) {
        // The category id is sent as "liveclassid".
        HttpClient.<String>get("Live.getLists", GET_LISTS)
                .params("liveclassid", classId)
                .execute(callback);
    }

    /**
     * 推荐的直播
     */
    public static void getRecommendList(HttpCallback callback) {
        HttpClient.<String>get("Live.getRecommendList", GET_RECOMMEND_LIST).execute(callback);
    }
}
