/*
 * Carries share content: title, image URL, web page URL and description. Each value is set through
 * its own setter.
 */
package com.pelbelia.common.mob;

/**
 * 分享内容
 */
public class ShareData {

    private String mTitle;
    private String mImgUrl;
    private String mWebUrl;
    private String mDes;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    public void setDes(String des) {
        mDes = des;
    }
}
