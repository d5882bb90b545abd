// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.moxtra.binder.ui.common.Navigator;

/**
 * Reads the stand-in's chat push: an intent whose extras hold the binder id (EXTRA_BINDER_ID) and the
 * message text (EXTRA_MESSAGE).
 */
public class MXNotificationManager {
    public static final String EXTRA_BINDER_ID = "mx_push_binder_id";
    public static final String EXTRA_MESSAGE = "mx_push_message";
    public static final String MESSAGE_TITLE_TEXT = "com_moxtra_sdk_message_title";
    public static final String MESSAGE_ALERT_SOUND = "com_moxtra_sdk_alert_sound";
    public static final String MESSAGE_SHOW_NOTIFICATION = "com_moxtra_sdk_show_notification";

    /** Fills the title, sound and show extras of a chat push and answers true; false for any other intent. */
    public static boolean preProcessMXNotification(Context context, Intent intent) {
        String binderId = intent == null ? null : intent.getStringExtra(EXTRA_BINDER_ID);
        String message = intent == null ? null : intent.getStringExtra(EXTRA_MESSAGE);
        if (binderId == null || message == null) {
            return false;
        }
        intent.putExtra(MESSAGE_TITLE_TEXT, message);
        intent.putExtra(MESSAGE_ALERT_SOUND, Settings.System.DEFAULT_NOTIFICATION_URI);
        intent.putExtra(MESSAGE_SHOW_NOTIFICATION, !MXChatManager.getInstance().isMuted(binderId));
        return true;
    }

    /** Opens the chat screen for the push's binder. */
    public static PendingIntent getMXNotificationIntent(Context context, Intent notificationIntent, int requestCode) {
        Intent open = Navigator.intentFor(context, 0)
                .putExtra(Navigator.EXTRA_BINDER_ID, notificationIntent.getStringExtra(EXTRA_BINDER_ID))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
