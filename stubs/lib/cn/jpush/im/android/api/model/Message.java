// Stand-in for JMessage's Message (not served here): a single-chat message to a target user with its custom values.
package cn.jpush.im.android.api.model;

import java.util.Map;

public class Message {

    private final String targetUser;
    private final Map<String, String> values;

    public Message(String targetUser, Map<String, String> values) {
        this.targetUser = targetUser;
        this.values = values;
    }

    public String getTargetUser() {
        return targetUser;
    }
}
