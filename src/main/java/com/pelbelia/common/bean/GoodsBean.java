/*
 * Data holder for one product shown in a live room. Prices are kept as strings, so no rounding or
 * parsing happens here. Only name has a getter; the other fields can only be set.
 */
package com.pelbelia.common.bean;

/**
 * 直播间展示的商品
 */
public class GoodsBean {

    private String id;
    private String thumb;
    private String name;
    private String priceNow;
    private String priceOrigin;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceNow(String priceNow) {
        this.priceNow = priceNow;
    }

    public void setPriceOrigin(String priceOrigin) {
        this.priceOrigin = priceOrigin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
