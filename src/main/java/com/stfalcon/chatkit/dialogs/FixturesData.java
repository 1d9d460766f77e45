/*
 * Fixed pools of sample avatars, group images and titles, names, messages and image paths, plus
 * package-private helpers that each pick one pool entry at random from a shared SecureRandom;
 * getRandomId returns a fresh random UUID string.
 */
package com.stfalcon.chatkit.dialogs;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 会话和消息示例数据的素材
 */
public class FixturesData {

    /**
     * Shared by all helpers; it is neither final nor private, so package code can replace it.
     */
    static SecureRandom rnd = new SecureRandom();

    static final List<String> avatars = Arrays.asList("/files/avatar_1001.png", "/files/avatar_1002.png", "/files/avatar_1003.png");

    static final List<String> groupChatImages = Arrays.asList("/files/group_1.png", "/files/group_2.png", "/files/group_3.png");

    static final List<String> groupChatTitles = Arrays.asList("小鹿和阿木", "周末逛街群", "新品试用群");

    static final List<String> names = Arrays.asList("小鹿", "阿木", "青青", "大海", "星星");

    static final List<String> messages = Arrays.asList(
            "在吗？", "这件衣服还有货吗？", "今晚八点开播哦", "收到了，谢谢！", "包邮吗？", "好的，我看看");

    static final List<String> images = Arrays.asList("/files/goods_1.png", "/files/goods_2.png");

    static String getRandomId() {
        return UUID.randomUUID().toString();
    }

    static String getRandomAvatar() {
        // nextInt(size) returns 0 to size - 1, so each of the three avatars is equally likely; the
        // same pattern holds for the other pools.
        return avatars.get(rnd.nextInt(avatars.size()));
    }

    static String getRandomName() {
        return names.get(rnd.nextInt(names.size()));
    }

    static String getRandomMessage() {
        return messages.get(rnd.nextInt(messages.size()));
    }

    static String getRandomImage() {
        return images.get(rnd.nextInt(images.size()));
    }

    static boolean getRandomBoolean() {
        return rnd.nextBoolean();
    }
}
