/*
 * Share content made of title, image URL, path and description; with no setters or constructor,
 * nothing here assigns the fields.
 */
package com.pelbelia.main.bean;

public class ShareBean {

    private String title;
    private String imgUrl;
    private String path;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }
}
