/*
 * Data holder for a received gift: its name, icon, count and type, the sender's avatar and
 * nickname, and drawing data made of a painted path, a point list and a draw width and height.
 * avatar, the point list and the draw sizes have setters only, so this class never hands them
 * back.
 */
package com.pelbelia.common.bean;

import android.graphics.PointF;

import java.util.List;

/**
 * 收到的礼物：直播间socket的ct和通话socket的gift_info都按字段名解析
 */
public class LiveReceiveGiftBean {

    private String giftname;
    private String gifticon;
    private int giftcount;
    private int type;//2 手绘礼物
    private String paintedPath;
    private String avatar;
    private String userNiceName;
    /**
     * transient keeps the point list out of Gson's field-based parsing and output, so it is only
     * ever filled through setPointList.
     */
    private transient List<PointF> pointList;
    private float drawWidth;
    private float drawHeight;

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGifticon() {
        return gifticon;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public int getGiftcount() {
        return giftcount;
    }

    public void setGiftcount(int giftcount) {
        this.giftcount = giftcount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPaintedPath() {
        return paintedPath;
    }

    public void setPaintedPath(String paintedPath) {
        this.paintedPath = paintedPath;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public void setPointList(List<PointF> pointList) {
        this.pointList = pointList;
    }

    public void setDrawWidth(float drawWidth) {
        this.drawWidth = drawWidth;
    }

    public void setDrawHeight(float drawHeight) {
        this.drawHeight = drawHeight;
    }
}
