/*
 * Builds the ongoing call notification from a title, text, tap intent and channel supplied by the
 * caller, using the app's default icon.
 */
package com.pelbelia.jpush.rtc;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.pelbelia.jpush.R;

/**
 * 通话通知
 */
public class RongNotificationInterface {

    /**
     * SILENT is the only constant, so any non-null soundType makes the notification silent and
     * only null leaves sound on.
     */
    public enum SoundType {
        SILENT
    }

    public static Notification createNotification(Context context, String title, PendingIntent pendingIntent,
                                                  String content, SoundType soundType, String channelId) {
        // setOngoing(true) stops the user swiping the notification away. On Android 8 and later,
        // channelId must name a channel that already exists for it to appear.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.default_ico)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSilent(soundType == SoundType.SILENT)
                .build();
    }
}
