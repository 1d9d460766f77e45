/*
 * Builds twenty sample dialogs, each with a random group of members, a title and image picked by
 * group size, and one last message. The random values and the lists come from FixturesData.
 */
package com.stfalcon.chatkit.dialogs;

import com.stfalcon.chatkit.commons.models.Dialog;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.commons.models.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DialogsFixtures extends FixturesData {

    private DialogsFixtures() {
        throw new AssertionError();
    }

    public static ArrayList<Dialog> getDialogs() {
        ArrayList<Dialog> chats = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            Calendar calendar = Calendar.getInstance();
            // Dialog i is dated i² days and i² minutes back, so i = 3 lands 9 days and 9 minutes
            // before now.
            calendar.add(Calendar.DATE, -(i * i));
            calendar.add(Calendar.MINUTE, -(i * i));
            chats.add(getDialog(i, calendar.getTime()));
        }

        return chats;
    }

    private static Dialog getDialog(int i, Date lastMessageCreatedAt) {
        ArrayList<User> users = getUsers();
        // Groups of two to four users take the title and image at index size − 2, which is 0 to 2.
        // A lone user gives its own name and a random avatar. Unread counts are 3, 2 and 1 for the
        // first three dialogs and 0 for all others.
        return new Dialog(
                getRandomId(),
                users.size() > 1 ? groupChatTitles.get(users.size() - 2) : users.get(0).getName(),
                users.size() > 1 ? groupChatImages.get(users.size() - 2) : getRandomAvatar(),
                users, getMessage(lastMessageCreatedAt),
                (i < 3) ? 3 - i : 0);
    }

    private static ArrayList<User> getUsers() {
        ArrayList<User> users = new ArrayList<>();

        int usersCount = 1 + rnd.nextInt(4);
        for (int i = 0; i < usersCount; i++) {
            users.add(getUser());
        }
        return users;
    }

    private static User getUser() {
        return new User(getRandomId(), getRandomName(), "", getRandomBoolean());
    }

    private static MessageBean getMessage(final Date date) {
        return new MessageBean(getRandomId(), getUser(), getRandomMessage(), date);
    }
}
