// Stand-in for JMessage's Conversation (not served here): the messages with one user and how many
// of them are unread.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;

    public synchronized void add(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            unreadCount++;
        }
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnReadMsgCnt() {
        return unreadCount;
    }

    public synchronized void resetUnreadCount() {
        unreadCount = 0;
    }
}
