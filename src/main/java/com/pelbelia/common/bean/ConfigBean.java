/*
 * Backend config in which fastjson maps the JSON key live_class to liveClass through the annotated
 * accessors, giving a list of LiveClassBean.
 */
package com.pelbelia.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 后台下发的App配置
 */
public class ConfigBean {

    private List<LiveClassBean> liveClass;

    @JSONField(name = "live_class")
    public List<LiveClassBean> getLiveClass() {
        return liveClass;
    }

    @JSONField(name = "live_class")
    public void setLiveClass(List<LiveClassBean> liveClass) {
        this.liveClass = liveClass;
    }
}
