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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
