/*
 * Receives Firebase Cloud Messaging callbacks and turns messages that carry a notification payload
 * into a system notification. onMessageReceived decides whether posting is permitted on the
 * running Android version and, if it is, passes the message to showNotification. showNotification
 * copies the data map into the app's launch intent as extras, wraps that intent in a
 * PendingIntent, makes sure the channel exists and posts under one fixed ID.
 */
package com.fenvaro.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.thonor.ctshttqyg.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.support.NotificationCompatBuilder;

import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class WeatherFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Empty: when pending messages are dropped before delivery, nothing is refetched or shown.
     */
    @Override
    public final void onDeletedMessages() {
    }

    @Override
    public final void onMessageSent(@NonNull String msgId) {
    }

    @Override
    public final void onMessageReceived(@NonNull RemoteMessage message) {
        Log.d("WeatherFirebase", "From: " + message.getFrom());
        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages have no notification payload, fall through here and produce no
        // notification.
        if (notification != null) {
            // From Android 13 on, posting needs the runtime POST_NOTIFICATIONS grant; without it
            // the message is dropped and no permission request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    boolean isAllowed = false;
                    Context applicationContext = getApplicationContext();
                    String channel_id=getString(R.string.default_notification_channel_id);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Looks up the same channel ID that showNotification posts to; on first
                        // delivery that channel may not exist yet, and the check below lets the
                        // null case through.
                        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
                        if (notificationManager != null) {
                            NotificationChannel channel = notificationManager.getNotificationChannel(channel_id);
                            // Only a channel the user has blocked suppresses the notification.
                            if (channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                                isAllowed = true;
                            }
                        } else {
                            isAllowed = true;
                        }
                    }

                    if (isAllowed) {
                        showNotification( message,notification);
                    }
                }
            } else {
                // Below Android 13 neither the permission nor the channel importance is checked.
                showNotification( message,notification);
            }
        }


    }

    /**
     * Builds and posts the notification; a null or empty title or body becomes "", so the builder
     * never receives null.
     */
    public final void showNotification(@NonNull RemoteMessage remoteMessage, @NonNull RemoteMessage.Notification notification){
        String title = TextUtils.isEmpty(notification.getTitle()) ? "" : notification.getTitle();
        String body = TextUtils.isEmpty(notification.getBody()) ? "" : notification.getBody();
        Map<String, String> data = remoteMessage.getData();
        // Throws NullPointerException when FcmHolder.handler is unset, before any intent or
        // notification is built.
        Objects.requireNonNull(FcmHolder.handler);

        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName()); // 获取launcher intent
        // CLEAR_TOP closes activities above an existing instance of the launch activity instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each data entry becomes a string extra under the same key; for example data {"a":"1"}
        // gives the launched activity extra "a" = "1", and an empty map adds nothing.
        if (data != null && data.size() > 0) {
            Iterator<String> it = data.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                intent.putExtra(key, data.get(key));

            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every message share one PendingIntent,
        // whose extras are replaced by the latest message's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompatBuilder notificationBuilder =
                new NotificationCompatBuilder(this, getString(R.string.default_notification_channel_id));
        notificationBuilder.notification.icon = R.drawable.ic_round_message_24;
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.contentIntent = pendingIntent;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every message; for an existing ID the system keeps the user's chosen
            // importance, so re-creating the channel never re-enables one the user switched off.
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id),
                    "message readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // With a fixed ID, each new message replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0x1234/* ID of notification */,
                notificationBuilder.build());
    }
}
