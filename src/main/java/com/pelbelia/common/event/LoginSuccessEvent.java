package com.pelbelia.common.event;

/**
 * 登录成功
 */
public class LoginSuccessEvent {

    private final String mUid;
    private final boolean mFirstLogin;

    public LoginSuccessEvent(String uid, boolean firstLogin) {
        mUid = uid;
        mFirstLogin = firstLogin;
    }

    public String getUid() {
        return mUid;
    }

    public boolean isFirstLogin() {
        return mFirstLogin;
    }
}
