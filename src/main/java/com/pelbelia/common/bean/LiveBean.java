/*
 * Data holder for one entry in the live-room list, with every field readable and writable.
 * Snake-case names such as user_nicename and video_url match the JSON keys, so parsers that match
 * by name fill them without annotations.
 */
package com.pelbelia.common.bean;

/**
 * 直播间列表的一项
 */
public class LiveBean {

    private String uid;//主播id，也是房间号
    private String title;
    private String user_nicename;
    private String video_url;//回放地址
    private int gameType;//13 回放

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }
}
