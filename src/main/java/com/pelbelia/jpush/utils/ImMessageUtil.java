/*
 * Lazy, synchronized singleton with no state of its own; each helper either reads a JMessage
 * message or looks up one single conversation by uid.
 */
package com.pelbelia.jpush.utils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * 极光IM消息工具：IM的用户名就是应用的uid
 */
public class ImMessageUtil {

    private static ImMessageUtil sInstance;

    /**
     * synchronized so two threads calling it at the same moment still share one instance.
     */
    public static synchronized ImMessageUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ImMessageUtil();
        }
        return sInstance;
    }

    /**
     * 发送者的uid
     */
    public String getAppUid(Message message) {
        return message.getFromUser().getUserName();
    }

    /**
     * 和某人的会话全部标记为已读
     */
    public void markAllMessagesAsRead(String toUid) {
        // A null lookup result is skipped, which makes the call a no-op.
        Conversation conversation = JMessageClient.getSingleConversation(toUid);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    /**
     * 气泡上的文字：只有文字消息有，其他类型为空
     */
    public String getMessageString(Message message) {
        // The type is checked before casting because only text content is a TextContent; any other
        // content type returns an empty string instead of failing the cast.
        if (message.getContentType() == ContentType.text) {
            return ((TextContent) message.getContent()).getText();
        }
        return "";
    }
}
