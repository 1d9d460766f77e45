/*
 * Message model whose sender, text and creation time are set at construction, while each
 * attachment is set afterwards through its setter and stays null when absent. Every nested type is
 * Serializable as well, since serializing a MessageBean, as Dialog does, writes the whole object
 * graph.
 */
package com.stfalcon.chatkit.commons.models;

import java.io.Serializable;
import java.util.Date;

/**
 * 一条聊天消息：文字，或者图片、语音、位置、通话记录之一
 */
public class MessageBean implements IMessage, Serializable {

    private final User user;
    private final String text;
    /**
     * Not final, so setCreatedAt can replace the time after construction.
     */
    private Date createdAt;
    private Image image;
    private Voice voice;
    private Location location;
    private Telephone telephone;

    /**
     * Uses the moment of construction as the creation time.
     */
    public MessageBean(String id, User user, String text) {
        this(id, user, text, new Date());
    }

    public MessageBean(String id, User user, String text, Date createdAt) {
        this.user = user;
        this.text = text;
        this.createdAt = createdAt;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Null when no image is set; the image's own url may also be null.
     */
    public String getImageUrl() {
        return image == null ? null : image.url;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Voice getVoice() {
        return voice;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Telephone getTelephone() {
        return telephone;
    }

    public void setTelephone(Telephone telephone) {
        this.telephone = telephone;
    }

    /**
     * Its url is reachable only through MessageBean.getImageUrl.
     */
    public static class Image implements Serializable {

        private final String url;

        public Image(String url) {
            this.url = url;
        }
    }

    public static class Voice implements Serializable {

        private final String url;
        private final int duration;

        public Voice(String url, int duration) {
            this.url = url;
            this.duration = duration;
        }

        public String getUrl() {
            return url;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * 位置：address是Json {"name","info"}，url是静态地图图片
     */
    public static class Location implements Serializable {

        private final double latitude;
        private final double longitude;
        private final int scale;
        private final String address;
        private final String url;

        public Location(double latitude, double longitude, int scale, String address, String url) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.scale = scale;
            // A null address becomes an empty string, so getAddress never returns null.
            this.address = address == null ? "" : address;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getAddress() {
            return address;
        }

        public boolean isNotEmpty() {
            // All three must hold, so a point with latitude exactly 0, such as (0, 116.4, 15),
            // counts as empty, as does any scale of 0 or below.
            return latitude != 0 && longitude != 0 && scale > 0;
        }
    }

    /**
     * 通话记录，time为0表示已取消
     */
    public static class Telephone implements Serializable {

        private final int time;

        public Telephone(int time) {
            this.time = time;
        }

        public int getTime() {
            return time;
        }
    }
}
