/*
 * Holds the result of a third-party login: type, openID, unionid, nickname and avatar, each in a
 * plain field. The type is filled in by MobLoginUtil after the result arrives, and only type and
 * openID have setters.
 */
package com.pelbelia.common.mob;

/**
 * 三方登录结果（微信登录时openID里是授权code）
 */
public class LoginData {

    private String mType;
    private String mOpenID;
    private String mUnionid;
    private String mNickName;
    private String mAvatar;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getOpenID() {
        return mOpenID;
    }

    public void setOpenID(String openID) {
        mOpenID = openID;
    }

    public String getUnionid() {
        return mUnionid;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getAvatar() {
        return mAvatar;
    }
}
