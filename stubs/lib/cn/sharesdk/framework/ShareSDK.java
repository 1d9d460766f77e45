// Stand-in for ShareSDK's entry point (not served here): knows only the WeChat friends platform.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** A new platform for the name, or null for an unknown one. */
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
