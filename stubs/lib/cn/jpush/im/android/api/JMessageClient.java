// Stand-in for JMessage's client (not served here): an in-process IM service with static state.
// Results reach the callbacks on the main thread, after the call returns, as the network answer
// of the real service would.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JMessageClient {

    private static final int CODE_USER_NOT_LOGIN = 871300;

    private static UserInfo myInfo;
    private static final Map<String, List<Message>> conversations = new HashMap<>();

    private JMessageClient() {
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** Copies the named field(s) of info into the logged-in user. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        synchronized (JMessageClient.class) {
            if (myInfo == null || info == null) {
                answer(callback, CODE_USER_NOT_LOGIN, "user not login");
                return;
            }
            if (field == UserInfo.Field.nickname || field == UserInfo.Field.all) {
                myInfo.setNickname(info.getNickname());
            }
        }
        answer(callback, 0, "Success");
    }

    private static void answer(BasicCallback callback, int code, String message) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, message));
        }
    }

    /** A custom message to the given user (the user name is the app uid). */
    public static synchronized Message createSingleCustomMessage(String userName, Map<String, String> values) {
        return new Message(userName, new HashMap<>(values));
    }

    /** Adds the message to the conversation with its target user. */
    public static synchronized void sendMessage(Message message) {
        conversations.computeIfAbsent(message.getTargetUser(), k -> new ArrayList<>()).add(message);
    }
}
