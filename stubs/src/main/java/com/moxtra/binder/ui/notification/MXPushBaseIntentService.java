// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.ui.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.moxtra.sdk.MXNotificationManager;

/**
 * Handles each push: a chat push is posted as a notification that opens the chat, unless the user
 * muted it; every push is then handed to onMessage.
 */
public abstract class MXPushBaseIntentService extends IntentService {
    private static final String CHANNEL_ID = "chat";

    public MXPushBaseIntentService() {
        super("MXPushBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (MXNotificationManager.preProcessMXNotification(this, intent)
                && intent.getBooleanExtra(MXNotificationManager.MESSAGE_SHOW_NOTIFICATION, true)) {
            int id = intent.getStringExtra(MXNotificationManager.EXTRA_BINDER_ID).hashCode();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_DEFAULT));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(intent.getStringExtra(MXNotificationManager.MESSAGE_TITLE_TEXT))
                    .setContentIntent(MXNotificationManager.getMXNotificationIntent(this, intent, id))
                    .setAutoCancel(true)
                    .build();
            manager.notify(id, notification);
        }
        onMessage(this, intent);
    }

    protected abstract void onMessage(Context context, Intent intent);
}
