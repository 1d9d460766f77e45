/*
 * Data holder for one gift in the gift list: id, name, icon address, coin cost and a type code.
 * Field names stay lowercase as in the JSON, so name-based parsing fills them.
 */
package com.pelbelia.common.bean;

/**
 * 礼物列表的一项
 */
public class GiftBean {

    private int id;
    private String giftname;
    private String gifticon;
    /**
     * Cost of a single gift, in coins.
     */
    private int needcoin;
    private int type;//2 手绘礼物

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
