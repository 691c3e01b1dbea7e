/*
 * Parses a simple push's JSON content and posts it as a system notification. createNotification
 * makes sure the channel exists on API 26 and above, derives an id from the clock, and packs the
 * title, body, link and the push's data map into a NotificationInfo. That record is serialized
 * into both the tap and the dismiss intent, so the receiver gets the same data for either outcome.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.callback.NotificationBroadcastReceiver;
import com.ixlera.sdk.injector.callback.model.NotificationInfo;

import java.util.Map;

/**
 * A simple push: a notification with a title, a body and, optionally, a link that a tap opens.
 * Without a link a tap opens the app.
 */
public class IxleraNotification {

    @SerializedName("title")
    private String title;
    @SerializedName("body")
    private String body;
    @SerializedName("url")
    private String url;

    /**
     * Posts the notification on the given channel, created when missing. Its tap and dismissal go to
     * NotificationBroadcastReceiver.
     *
     * @return what was posted, or null when the content is no notification
     */
    @Nullable
    public static NotificationInfo createNotification(String content, Map<String, String> data, Gson gson, Context context,
                                                      @DrawableRes int notificationIcon, String channelName) {
        IxleraNotification notification;
        try {
            notification = gson.fromJson(content, IxleraNotification.class);
        } catch (RuntimeException e) {
            return null;
        }
        // A missing title rejects the push; body and url may be null.
        if (notification == null || notification.title == null) {
            return null;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel name serves as its id too; creating a channel that already exists keeps
            // a single channel, so this runs for every push.
            manager.createNotificationChannel(new NotificationChannel(channelName, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Keeps the low 31 bits of the time in milliseconds, so the id is a non-negative int; two
        // pushes in the same millisecond get the same id, and the second replaces the first.
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        NotificationInfo info = new NotificationInfo(id, notification.title, notification.body, notification.url, data);
        String infoJson = gson.toJson(info);
        manager.notify(id, new NotificationCompat.Builder(context, channelName)
                .setSmallIcon(notificationIcon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setContentIntent(createIntent(context, id, NotificationBroadcastReceiver.ACTION_NOTIFICATION_CLICKED, infoJson))
                .setDeleteIntent(createIntent(context, id, NotificationBroadcastReceiver.ACTION_NOTIFICATION_DISMISSED, infoJson))
                .build());
        return info;
    }

    private static PendingIntent createIntent(Context context, int id, String action, String infoJson) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class)
                .setAction(action)
                .putExtra(NotificationBroadcastReceiver.EXTRA_NOTIFICATION, infoJson);
        // The id is also the request code, so each notification gets its own PendingIntents, and
        // tap and dismiss differ by action; FLAG_UPDATE_CURRENT replaces the extras on a match.
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
