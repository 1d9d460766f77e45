/*
 * A lazily created singleton that holds login state and user profiles, mirrored in a private
 * SharedPreferences file, plus the backend config, which stays in memory only. Its constructor
 * loads the saved values and, if a uid and token were saved, logs into JMessageClient again.
 * Because of that, the first getInstance call needs CommonAppContext.onCreate to have run already.
 * setLoginInfo and clearLoginInfo keep memory, preferences and the IM session in step.
 */
package com.pelbelia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.fastjson.JSON;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.TaiDiUserBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.utils.WordUtil;

/**
 * 登录状态和用户信息（保存在SharedPreferences），以及后台下发的配置。
 * JS的getUserInfo直接把它转成Json，所以这里不保存Context。
 */
public class CommonAppConfig {

    private static final String SP_NAME = "common_config";
    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_C_UID = "cUid";
    private static final String KEY_C_TOKEN = "cToken";
    private static final String KEY_USER_BEAN = "userBean";
    private static final String KEY_TAIDI_USER_BEAN = "taiDiUserBean";

    private static CommonAppConfig sInstance;

    private String mUid;
    private String mToken;
    private String mCUid;
    private String mCToken;
    private UserBean mUserBean;
    private TaiDiUserBean mTaiDiUserBean;
    private ConfigBean mConfig;

    /**
     * Missing string keys default to empty, so isLogin stays false until setLoginInfo is called;
     * missing bean keys are read with a null default before parsing.
     */
    private CommonAppConfig() {
        SharedPreferences sp = getSp();
        mUid = sp.getString(KEY_UID, "");
        mToken = sp.getString(KEY_TOKEN, "");
        mCUid = sp.getString(KEY_C_UID, "");
        mCToken = sp.getString(KEY_C_TOKEN, "");
        mUserBean = JSON.parseObject(sp.getString(KEY_USER_BEAN, null), UserBean.class);
        mTaiDiUserBean = JSON.parseObject(sp.getString(KEY_TAIDI_USER_BEAN, null), TaiDiUserBean.class);
        if (isLogin()) {
            JMessageClient.login(mUid, mToken, null);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and trigger the IM login
     * only once.
     */
    public static synchronized CommonAppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new CommonAppConfig();
        }
        return sInstance;
    }

    private static SharedPreferences getSp() {
        return CommonAppContext.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getUid() {
        return mUid;
    }

    public String getToken() {
        return mToken;
    }

    public String getcUid() {
        return mCUid;
    }

    public String getcToken() {
        return mCToken;
    }

    /**
     * Only uid and token count here; cUid and cToken play no part.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(mUid) && !TextUtils.isEmpty(mToken);
    }

    /**
     * 登录成功后保存登录信息
     */
    public void setLoginInfo(String uid, String token, String cUid, String cToken, boolean save) {
        mUid = uid;
        mToken = token;
        mCUid = cUid;
        mCToken = cToken;
        //极光IM的用户名就是uid
        JMessageClient.login(uid, token, null);
        // With save false, the login lives only in memory, and the next process start reads
        // whatever was saved before.
        if (save) {
            getSp().edit().putString(KEY_UID, uid).putString(KEY_TOKEN, token)
                    .putString(KEY_C_UID, cUid).putString(KEY_C_TOKEN, cToken).apply();
        }
    }

    public void clearLoginInfo() {
        mUid = "";
        mToken = "";
        mCUid = "";
        mCToken = "";
        mUserBean = null;
        mTaiDiUserBean = null;
        JMessageClient.logout();
        // clear wipes every key in the file, the saved user beans included, not just the four
        // login keys.
        getSp().edit().clear().apply();
    }

    public UserBean getUserBean() {
        return mUserBean;
    }

    public void setUserBean(UserBean bean) {
        mUserBean = bean;
        // Writes the bean as JSON so the constructor can read it back on the next start; mConfig,
        // by contrast, is never saved.
        getSp().edit().putString(KEY_USER_BEAN, JSON.toJSONString(bean)).apply();
    }

    public void setTaiDiUserBean(TaiDiUserBean bean) {
        mTaiDiUserBean = bean;
        getSp().edit().putString(KEY_TAIDI_USER_BEAN, JSON.toJSONString(bean)).apply();
    }

    public ConfigBean getConfig() {
        return mConfig;
    }

    public void setConfig(ConfigBean config) {
        mConfig = config;
    }

    public String getJPushAppKey() {
        // These key getters read string resources, so their values come from the app's build, not
        // from preferences.
        return WordUtil.getString(R.string.jpush_app_key);
    }

    public String getTxMapAppKey() {
        return WordUtil.getString(R.string.tx_map_key);
    }

    public String getTxMapAppSecret() {
        return WordUtil.getString(R.string.tx_map_secret);
    }
}
