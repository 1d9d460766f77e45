package com.pelbelia.main.bean;

/**
 * 登录信息已更新（网页刷新登录状态，登录页关闭）
 */
public class LoginTokenBean {
}
