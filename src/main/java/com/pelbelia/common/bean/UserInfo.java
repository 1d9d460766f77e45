/*
 * Read-only avatar, sex and nickname; sex stays a string here, unlike the int sex in UserBean.
 */
package com.pelbelia.common.bean;

/**
 * 通话socket里的用户信息（Gson按字段名解析）
 */
public class UserInfo {

    private String avatar;
    private String sex;
    private String user_nicename;

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_nicename() {
        return user_nicename;
    }
}
