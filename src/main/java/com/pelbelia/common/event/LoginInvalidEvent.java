package com.pelbelia.common.event;

/**
 * 登录失效或退出登录
 */
public class LoginInvalidEvent {
}
