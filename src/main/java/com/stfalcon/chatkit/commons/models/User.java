/*
 * Immutable chat participant whose four fields are set once in the constructor and only read
 * afterwards. Serializable because MessageBean holds one and is itself serialized.
 */
package com.stfalcon.chatkit.commons.models;

import java.io.Serializable;

/**
 * 聊天用户：id是应用的uid（也是极光IM的用户名）
 */
public class User implements Serializable {

    private final String id;
    private final String name;
    private final String avatar;
    /**
     * Stored as given; nothing here updates it.
     */
    private final boolean online;

    public User(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isOnline() {
        return online;
    }
}
