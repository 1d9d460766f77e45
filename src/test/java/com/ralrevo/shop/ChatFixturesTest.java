/*
 * Checks the demo fixtures' counts and fields, then binds two fixture dialogs into an inflated
 * dialog row. The first dialog shows its name, last message and an unread bubble reading 3. The
 * fourth has no unread messages and hides its bubble.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.models.Dialog;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.dialogs.CustomDialogViewHolder;
import com.stfalcon.chatkit.dialogs.DialogsFixtures;
import com.stfalcon.chatkit.dialogs.MessagesFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The fixtures give dialogs and messages, and CustomDialogViewHolder binds a dialog row. */
@RunWith(RobolectricTestRunner.class)
public class ChatFixturesTest {

    @Test
    public void fixturesGiveDialogsAndMessagesAndARowBindsADialog() {
        List<Dialog> dialogs = DialogsFixtures.getDialogs();
        // The fixture list has 20 dialogs; index 0 has 3 unread and index 3 has none, which the
        // binding checks below depend on.
        assertEquals(20, dialogs.size());
        assertEquals(3, dialogs.get(0).getUnreadCount());
        assertEquals(0, dialogs.get(3).getUnreadCount());
        List<MessageBean> messages = MessagesFixtures.getMessages(null);
        assertTrue(messages.size() >= 10);
        assertNotNull(messages.get(0).getImageUrl());
        assertNotNull(MessagesFixtures.getVoiceMessage().getVoice());

        // Inflated without a parent, since only the holder's own view lookups are exercised.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_dialog, null);
        CustomDialogViewHolder holder = new CustomDialogViewHolder(row);
        holder.onBind(dialogs.get(0));
        assertEquals(dialogs.get(0).getDialogName(), ((TextView) row.findViewById(R.id.dialogName)).getText().toString());
        assertEquals(dialogs.get(0).getLastMessage().getText(), ((TextView) row.findViewById(R.id.dialogLastMessage)).getText().toString());
        // The unread count is shown as plain text in the bubble.
        assertEquals("3", ((TextView) row.findViewById(R.id.dialogUnreadBubble)).getText().toString());
        // The same holder is rebound to a dialog with zero unread, so this also checks that the
        // bubble is hidden again after having been shown.
        holder.onBind(dialogs.get(3));
        assertEquals(View.GONE, row.findViewById(R.id.dialogUnreadBubble).getVisibility());
    }
}
