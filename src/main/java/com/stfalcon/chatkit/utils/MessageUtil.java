/*
 * Turns an instant-messaging Message into a chat-UI MessageBean, filling the id, sender, display
 * text and creation time, then one payload chosen by content type. Image and voice payloads may
 * need a download that finishes after the bean has been returned, so its callback later changes
 * that same bean. Location payloads get a signed static map image URL from getLocationUrl. A
 * helper also deletes a one-to-one conversation.
 */
package com.stfalcon.chatkit.utils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;

import com.stfalcon.chatkit.commons.models.MessageBean;
import com.stfalcon.chatkit.commons.models.User;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.Constants;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.MD5Util;
import com.pelbelia.jpush.utils.ImMessageUtil;

import java.io.File;
import java.util.Date;

public class MessageUtil {


    /**
     * Returns at once, without waiting for any download; content types not matched below get only
     * the base fields.
     */
    public static MessageBean getBean2Message(Message msg, User fromUser) {
        final MessageBean messageBean = new MessageBean(String.valueOf(msg.getId()), fromUser, ImMessageUtil.getInstance().getMessageString(msg), new Date(msg.getCreateTime()));
        switch (msg.getContentType()) {
            case image:
                ImageContent ic = (ImageContent) msg.getContent();
                // Uses the full local path if one is recorded and falls back to the thumbnail path
                // when it is empty.
                messageBean.setImage(new MessageBean.Image(CommonUtils.isEmpty(ic.getLocalPath()) ? ic.getLocalThumbnailPath() : ic.getLocalPath()));
                // Downloads only when a path is recorded but no file exists there; an empty path
                // or an existing file skips the download.
                if (!CommonUtils.isEmpty(ic.getLocalPath()) && !new File(ic.getLocalPath()).exists()) {
                    ic.downloadOriginImage(msg, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int responseCode, String responseMessage, File file) {
                            L.e("onComplete --" + responseCode + responseMessage + "file:" + file);
                            // A failed download has no file; the bean keeps the path set above.
                            if (file != null) messageBean.setImage(new MessageBean.Image(file.getAbsolutePath()));
                        }
                    });
                }
                L.e("onComplete --" + "本地文件无需下载");
                break;
            case voice:
                VoiceContent voiceContent = (VoiceContent) msg.getContent();
                L.e("localPath = " + voiceContent.getLocalPath());
                // Same download rule as for images, but here the voice is set only in the
                // callback, so until it runs the bean has no voice.
                if (!CommonUtils.isEmpty(voiceContent.getLocalPath()) && !new File(voiceContent.getLocalPath()).exists()) {
                    voiceContent.downloadVoiceFile(msg, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int responseCode, String responseMessage, File file) {
                            L.e("onComplete --" + responseCode + responseMessage + "file:" + file);
                            // Duration comes from the message content, not from the downloaded
                            // file. A failed download has no file and keeps the recorded path.
                            messageBean.setVoice(new MessageBean.Voice(file != null ? file.getAbsolutePath() : voiceContent.getLocalPath(), voiceContent.getDuration()));
                        }
                    });
                } else {
                    // An empty path or an existing file lands here, and the voice is set straight
                    // away from the recorded path.
                    messageBean.setVoice(new MessageBean.Voice(voiceContent.getLocalPath(), voiceContent.getDuration()));
                }
                L.e("onComplete --" + "本地文件无需下载");
                break;
            case custom:
                CustomContent cc = (CustomContent) msg.getContent();
                // Only the telephone custom type is handled; any other value leaves the bean with
                // just its base fields.
                String type = cc.getStringValue("type");
                if (Constants.TYPE_Telephone.equals(type)) {
                    String time = cc.getStringValue("time");
                    // A time that is not an integer becomes 0: "45" gives 45, while "abc" or a
                    // missing value gives 0.
                    messageBean.setTelephone(new MessageBean.Telephone(CommonUtils.isInteger(time) ? Integer.parseInt(time) : 0));
                    L.e("CustomContent --" + time);
                }
                break;
            case location:
                LocationContent lc = (LocationContent) msg.getContent();
                // Scale is cut to a short and later used as the map zoom level.
                messageBean.setLocation(new MessageBean.Location(lc.getLatitude().doubleValue(), lc.getLongitude().doubleValue(), lc.getScale().shortValue(), lc.getAddress(), getLocationUrl(lc.getLatitude().doubleValue(), lc.getLongitude().doubleValue(), lc.getScale().shortValue())));
                break;

        }
        return messageBean;
    }

    private static String getLocationUrl(double latitude, double longitude, int scale) {
        // The signature input is the request path and query with the app secret appended right
        // after the zoom value, then hashed with MD5.
        String url = "/ws/staticmap/v2/?" +
                "center=" + latitude + "," + longitude +
                "&key=" + CommonAppConfig.getInstance().getTxMapAppKey() + "&scale=2&size=200*120&zoom=" + scale +
                CommonAppConfig.getInstance().getTxMapAppSecret();
        String sig = MD5Util.getMD5(url);
        // The returned URL carries the key and signature but never the secret itself.
        url = "https://apis.map.qq.com/ws/staticmap/v2/" +
                "?center=" + latitude + "," + longitude +
                "&size=200*120&scale=2&zoom=" + scale +
                "&key=" + CommonAppConfig.getInstance().getTxMapAppKey() +
                "&sig=" + sig;
        return url;
    }

    /**
     * Deletes the one-to-one conversation with the given user id.
     */
    public static void deleteConversation(String toId) {
        JMessageClient.deleteSingleConversation(toId);
    }
}
