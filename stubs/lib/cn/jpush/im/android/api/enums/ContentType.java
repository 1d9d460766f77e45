// Stand-in for JMessage's ContentType (not served here): the kinds of message content.
package cn.jpush.im.android.api.enums;

public enum ContentType { text, image, voice, location, custom }
