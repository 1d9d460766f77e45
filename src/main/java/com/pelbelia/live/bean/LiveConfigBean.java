/*
 * Plain holder for push settings: resolution as a label such as 540p, with frame rate and bitrate
 * as ints. LiveConfig fills in the defaults, and LiveAnchorActivity carries the bean as fastjson
 * JSON keyed by these getter names.
 */
package com.pelbelia.live.bean;

/**
 * 直播推流配置
 */
public class LiveConfigBean {

    private String resolution;
    private int fps;
    private int bitrate;

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
