/*
 * Data holder for a third-party login result, which CommonAppConfig saves as JSON under its own
 * preferences key and drops on logout. It keeps the third-party uid and token separate from the
 * app-side cid and token.
 */
package com.pelbelia.common.bean;

/**
 * 第三方登录返回的用户，cuserid为空表示还未绑定手机号
 */
public class TaiDiUserBean {

    private String cuserid;
    private String third_uid;
    private String thirdToken;
    private String cid;
    private String token;

    public String getCuserid() {
        return cuserid;
    }

    public void setCuserid(String cuserid) {
        this.cuserid = cuserid;
    }

    public String getThird_uid() {
        return third_uid;
    }

    public void setThird_uid(String third_uid) {
        this.third_uid = third_uid;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
