package com.obvivex.betalksdk.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.moxtra.sdk.MXNotificationManager;

/**
 * Thin wrapper that forwards every call to MXNotificationManager.
 */
public class BTChatNotificationManager {
    // key for the title of a message
    public static final String MESSAGE_TITLE_TEXT = "com_moxtra_sdk_message_title";

    // key for the alert sound setting
    public static final String MESSAGE_ALERT_SOUND = "com_moxtra_sdk_alert_sound";

    // key for the show notification setting
    public static final String MESSAGE_SHOW_NOTIFICATION = "com_moxtra_sdk_show_notification";

    /**
     * Pre-processes a chat notification
     */
    public static boolean preProcessChatNotification(Context context, Intent intent) {
        // Returns the SDK's result unchanged.
        return MXNotificationManager.preProcessMXNotification(context, intent);
    }

    /**
     * PendingIntent for the chat notification
     */
    public static PendingIntent getChatNotificationIntent(Context context, Intent notificationIntent, int requestCode) {
        // Passes requestCode through as given. Android treats PendingIntents with different
        // request codes as distinct, so reusing a code can match an earlier one.
        return MXNotificationManager.getMXNotificationIntent(context, notificationIntent, requestCode);
    }
}
