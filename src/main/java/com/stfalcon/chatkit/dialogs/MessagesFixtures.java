/*
 * Generates sample messages: single image, voice or text messages, and a dated batch from
 * getMessages. Each sender is one of two fixed users chosen at random.
 */
package com.stfalcon.chatkit.dialogs;

import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.commons.models.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class MessagesFixtures extends FixturesData {
    private MessagesFixtures() {
        throw new AssertionError();
    }

    public static MessageBean getImageMessage() {
        MessageBean message = new MessageBean(getRandomId(), getUser(), null);
        message.setImage(new MessageBean.Image(getRandomImage()));
        return message;
    }

    public static MessageBean getVoiceMessage() {
        MessageBean message = new MessageBean(getRandomId(), getUser(), null);
        // The duration is nextInt(200) + 30, so it runs from 30 to 229.
        message.setVoice(new MessageBean.Voice("http://example.com", rnd.nextInt(200) + 30));
        return message;
    }

    public static MessageBean getTextMessage() {
        return getTextMessage(getRandomMessage());
    }

    public static MessageBean getTextMessage(String text) {
        return new MessageBean(getRandomId(), getUser(), text);
    }

    public static ArrayList<MessageBean> getMessages(Date startDate) {
        ArrayList<MessageBean> messages = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            int days = rnd.nextInt(5) + 1;
            for (int j = 0; j < days; j++) {
                MessageBean message;

                // Each group i holds 1 to 5 messages. In even groups, positions 0 and 3 are images
                // and every other message is text.
                if(i % 2 == 0 && j % 3 == 0){
                    message = getImageMessage();
                } else {
                    message = getTextMessage();
                }

                Calendar calendar = Calendar.getInstance();
                if (startDate != null) calendar.setTime(startDate);
                // A whole group shares one date, i² + 1 days before startDate, or before now when
                // startDate is null. Group 2 sits 5 days back.
                calendar.add(Calendar.DATE, -(i * i + 1));

                message.setCreatedAt(calendar.getTime());
                messages.add(message);
            }
        }

        return messages;
    }

    private static User getUser() {
        boolean even = rnd.nextBoolean();
        // The name and avatar use the same index as the id, so both lists need at least two
        // entries; the user is always online.
        return new User(even ? "0" : "1",
                even ? names.get(0) : names.get(1),
                even ? avatars.get(0) : avatars.get(1),
                true);
    }
}
