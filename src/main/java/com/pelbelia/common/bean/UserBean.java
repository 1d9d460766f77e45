/*
 * The logged-in user's profile, saved by CommonAppConfig as JSON. fastjson reads and writes the
 * nickname under the key user_nicename through the annotated accessors, while id, avatar and sex
 * use their field names; sex is an int here.
 */
package com.pelbelia.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserBean {

    private String id;
    private String userNiceName;
    private String avatar;
    private int sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
