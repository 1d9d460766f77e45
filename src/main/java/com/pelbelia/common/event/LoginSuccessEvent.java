/*
 * An empty event; the uid and firstLogin constructor arguments are not stored.
 */
package com.pelbelia.common.event;

/**
 * 登录成功（订阅者只需知道已登录，登录信息在CommonAppConfig里）
 */
public class LoginSuccessEvent {

    public LoginSuccessEvent(String uid, boolean firstLogin) {
    }
}
