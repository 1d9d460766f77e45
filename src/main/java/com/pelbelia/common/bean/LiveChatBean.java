/*
 * Data holder for one chat line in a live room; type and id can only be set, while content can be
 * both set and read.
 */
package com.pelbelia.common.bean;

/**
 * 直播间聊天
 */
public class LiveChatBean {

    private int type;//1 系统消息 5 红包
    private String id;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
