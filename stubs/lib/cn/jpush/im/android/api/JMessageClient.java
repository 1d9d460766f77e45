// Stand-in for JMessage's client (not served here): an in-process IM service with static state.
// A sent message goes to the receivers registered for its target user (the device's own receivers
// when that user is logged in here, or those of a Peer); MessageEvent reaches their public
// onEvent(MessageEvent) on a dispatch thread. Results reach the callbacks on the main thread, after
// the call returns, as the network answer of the real service would.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JMessageClient {

    private static final int CODE_USER_NOT_LOGIN = 871300;

    private static final ExecutorService DISPATCH = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JMessage-dispatch");
        t.setDaemon(true);
        return t;
    });
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static final Map<String, List<Object>> peerReceivers = new HashMap<>();
    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static int nextId;
    private static UserInfo myInfo;

    private JMessageClient() {
    }

    /**
     * The password is ignored and the answer is always code 0, unlike JMessage, whose server
     * rejects a wrong password.
     */
    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (myInfo == null || !myInfo.getUserName().equals(userName)) {
            conversations.clear();
            myInfo = new UserInfo(userName);
        }
        answer(callback, 0, "Success");
    }

    public static synchronized void logout() {
        myInfo = null;
        conversations.clear();
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** Succeeds for a logged-in user (the user name is all that a UserInfo holds here). */
    public static synchronized void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        boolean in = myInfo != null && info != null;
        answer(callback, in ? 0 : CODE_USER_NOT_LOGIN, in ? "Success" : "user not login");
    }

    public static Message createSingleTextMessage(String userName, String text) {
        return create(myInfo, userName, ContentType.text, new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, File file) throws FileNotFoundException {
        return create(myInfo, userName, ContentType.image, new ImageContent(file));
    }

    public static Message createSingleVoiceMessage(String userName, File file, int duration) throws FileNotFoundException {
        return create(myInfo, userName, ContentType.voice, new VoiceContent(file, duration));
    }

    public static Message createSingleLocationMessage(String userName, String appKey, double latitude, double longitude,
                                                      int scale, String address) {
        return create(myInfo, userName, ContentType.location, new LocationContent(latitude, longitude, scale, address));
    }

    public static Message createSingleCustomMessage(String userName, Map<String, String> values) {
        return create(myInfo, userName, ContentType.custom, new CustomContent(values));
    }

    private static synchronized Message create(UserInfo from, String target, ContentType type, MessageContent content) {
        return new Message(++nextId, from, target, type, content);
    }

    /** Sends a message that this device created. */
    public static void sendMessage(Message message) {
        synchronized (JMessageClient.class) {
            if (myInfo == null || message.getFromUser() != myInfo) {
                answer(message.getOnSendCompleteCallback(), CODE_USER_NOT_LOGIN, "user not login");
                return;
            }
            conversation(message.getTargetID()).add(message, false);
        }
        route(message);
        answer(message.getOnSendCompleteCallback(), 0, "Success");
    }

    private static void route(Message message) {
        List<Object> to = new ArrayList<>();
        synchronized (JMessageClient.class) {
            if (myInfo != null && myInfo.getUserName().equals(message.getTargetID())) {
                conversation(message.getFromUser().getUserName()).add(message, true);
                to.addAll(receivers);
            }
            to.addAll(peerReceivers.getOrDefault(message.getTargetID(), new ArrayList<>()));
        }
        MessageEvent event = new MessageEvent(message);
        for (Object receiver : to) {
            DISPATCH.execute(() -> {
                try {
                    receiver.getClass().getMethod("onEvent", MessageEvent.class).invoke(receiver, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    private static Conversation conversation(String userName) {
        Conversation c = conversations.get(userName);
        if (c == null) {
            c = new Conversation();
            conversations.put(userName, c);
        }
        return c;
    }

    /**
     * Events reach a receiver only through a public onEvent(MessageEvent), called by reflection on
     * the dispatch thread. A receiver without that method gets an IllegalStateException thrown on
     * that thread. JMessage also delivers to onEventMainThread on the main thread, which this stub
     * never calls.
     */
    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** The conversation with a user, or null when there is none. */
    public static synchronized Conversation getSingleConversation(String userName) {
        return conversations.get(userName);
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return conversations.remove(userName) != null;
    }

    private static void answer(BasicCallback callback, int code, String message) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(code, message));
        }
    }

    /** Stand-in only: another user's client in this JVM, as the peer's phone would be. */
    public static final class Peer {

        private final UserInfo user;

        public Peer(String userName) {
            user = new UserInfo(userName);
        }

        public void registerEventReceiver(Object receiver) {
            synchronized (JMessageClient.class) {
                peerReceivers.computeIfAbsent(user.getUserName(), k -> new CopyOnWriteArrayList<>()).add(receiver);
            }
        }

        public Message createSingleTextMessage(String userName, String text) {
            return create(user, userName, ContentType.text, new TextContent(text));
        }

        public void sendMessage(Message message) {
            route(message);
            answer(message.getOnSendCompleteCallback(), 0, "Success");
        }
    }
}
