/*
 * Checks how MessageUtil converts each kind of JMessage message into a MessageBean for user 1001:
 * text, image, voice, location, call records and an unknown custom type. It also checks what
 * happens when a picture's local file is gone. In that case the file is fetched again, and if the
 * cache file cannot be written, the recorded paths are kept. The last test deletes a conversation.
 * Each test starts from reset EventBus and login state.
 */
package com.ralrevo.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.Constants;
import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.commons.models.User;
import com.stfalcon.chatkit.utils.MessageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;

/** MessageUtil turns each JMessage content type into its MessageBean and deletes a conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageUtilTest {

    /**
     * The user object handed to every conversion; the text case asserts that the bean carries this
     * same user.
     */
    private final User mUser = new User("1001", "小鹿", "", true);

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps static state between tests, so the EventBus instance and login info
        // are cleared before logging in again.
        AppTestSupport.resetState();
        CommonAppConfig.getInstance().setLoginInfo("1001", "tk_1001_f3a9", "", "", true);
    }

    private MessageBean bean(Message message) {
        return MessageUtil.getBean2Message(message, mUser);
    }

    /**
     * Builds the key/value map of a custom message: a "type" name and a "time" value kept as a
     * string.
     */
    private static Map<String, String> custom(String type, String time) {
        Map<String, String> values = new HashMap<>();
        values.put("type", type);
        values.put("time", time);
        return values;
    }

    @Test
    public void eachContentTypeBecomesItsBean() throws Exception {
        MessageBean text = bean(JMessageClient.createSingleTextMessage("1002", "在吗？"));
        assertEquals("在吗？", text.getText());
        assertEquals(mUser, text.getUser());

        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        MessageBean image = bean(JMessageClient.createSingleImageMessage("1002", picture));
        assertEquals(picture.getAbsolutePath(), image.getImageUrl());
        // An image bean carries an empty text rather than null.
        assertEquals("", image.getText());

        // The same temporary file serves as the voice source; only its path and the given 7-second
        // duration are checked.
        MessageBean voice = bean(JMessageClient.createSingleVoiceMessage("1002", picture, 7));
        assertEquals(picture.getAbsolutePath(), voice.getVoice().getUrl());
        assertEquals(7, voice.getVoice().getDuration());

        String address = "{\"name\":\"江汉路\",\"info\":\"武汉市江汉区\"}";
        MessageBean location = bean(JMessageClient.createSingleLocationMessage("1002", "key", 30.5, 114.3, 15, address));
        assertTrue(location.getLocation().isNotEmpty());
        // The address JSON is kept as the same string, not parsed into fields.
        assertEquals(address, location.getLocation().getAddress());
        // The map picture URL is built from latitude and longitude (30.5,114.3) and the zoom given
        // when the message was created (15), with a fixed size and scale.
        assertTrue(location.getLocation().getUrl().contains("center=30.5,114.3&size=200*120&scale=2&zoom=15"));

        MessageBean call = bean(JMessageClient.createSingleCustomMessage("1002", custom(Constants.TYPE_Telephone, "65")));
        assertEquals(65, call.getTelephone().getTime());
        MessageBean badTime = bean(JMessageClient.createSingleCustomMessage("1002", custom(Constants.TYPE_Telephone, "1分钟")));
        // A time that is not a plain integer, such as "1分钟", becomes 0 rather than failing the
        // conversion.
        assertEquals(0, badTime.getTelephone().getTime());

        MessageBean other = bean(JMessageClient.createSingleCustomMessage("1002", custom("gift", "3")));
        // An unknown custom type such as "gift" fills none of the typed fields.
        assertNull(other.getTelephone());
        assertNull(other.getImageUrl());
        assertNull(other.getVoice());
        assertNull(other.getLocation());
    }

    @Test
    public void aPictureWhoseFileIsGoneIsDownloadedAgain() throws Exception {
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{4, 5, 6});
        Message message = JMessageClient.createSingleImageMessage("1002", picture);
        // Deleting after the message is created leaves the message pointing at a file that no
        // longer exists.
        assertTrue(picture.delete());
        MessageBean image = bean(message);
        // The replacement arrives asynchronously, so the test waits until the bean's image URL
        // changes away from the deleted path.
        AppTestSupport.waitFor(() -> !picture.getAbsolutePath().equals(image.getImageUrl()));
        // Three bytes is the length of the picture written above, so the new file holds the
        // message's content.
        assertEquals(3, Files.readAllBytes(new File(image.getImageUrl()).toPath()).length);
    }

    @Test
    public void aFailedDownloadKeepsTheRecordedPaths() throws Exception {
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{7, 8, 9});
        Message image = JMessageClient.createSingleImageMessage("1002", picture);
        Message voice = JMessageClient.createSingleVoiceMessage("1002", picture, 5);
        assertTrue(picture.delete());
        // the download cannot write its cache files: a folder stands in their place
        File tmp = new File(System.getProperty("java.io.tmpdir"));
        // Directories are placed at the cache file names for both messages (jmessage-<id>.jpg and
        // .amr in the temp dir), so those downloads cannot create their files.
        File[] blocked = {new File(tmp, "jmessage-" + image.getId() + ".jpg"), new File(tmp, "jmessage-" + voice.getId() + ".amr")};
        try {
            for (File folder : blocked) {
                // Removes any leftover from an earlier run, so mkdir can succeed.
                folder.delete();
                assertTrue(folder.mkdir());
            }
            MessageBean imageBean = bean(image);
            MessageBean voiceBean = bean(voice);
            // Lets any queued download callbacks run before the beans are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(picture.getAbsolutePath(), imageBean.getImageUrl());
            assertEquals(picture.getAbsolutePath(), voiceBean.getVoice().getUrl());
            // The recorded paths and the duration survive the failed download.
            assertEquals(5, voiceBean.getVoice().getDuration());
        } finally {
            // The blocking folders are removed even if an assertion fails, so later tests can
            // write these cache names.
            for (File folder : blocked) {
                folder.delete();
            }
        }
    }

    @Test
    public void deletesAConversation() throws Exception {
        // Sending the first message creates the single conversation with 1002 that the next lines
        // check and then delete.
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage("1002", "你好"));
        assertNotNull(JMessageClient.getSingleConversation("1002"));
        MessageUtil.deleteConversation("1002");
        assertNull(JMessageClient.getSingleConversation("1002"));
    }
}
