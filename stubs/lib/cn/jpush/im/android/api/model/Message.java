// Stand-in for JMessage's Message (not served here): id, sender, target user, time, content and the
// callback that gets the send result.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final int id;
    private final UserInfo fromUser;
    private final String targetUserName;
    private final long createTime = System.currentTimeMillis();
    private final ContentType contentType;
    private final MessageContent content;
    private BasicCallback sendCompleteCallback;

    public Message(int id, UserInfo fromUser, String targetUserName, ContentType contentType, MessageContent content) {
        this.id = id;
        this.fromUser = fromUser;
        this.targetUserName = targetUserName;
        this.contentType = contentType;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getTargetID() {
        return targetUserName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public MessageContent getContent() {
        return content;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }
}
