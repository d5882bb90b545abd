/*
 * Tests the chat push path. preProcessChatNotification tags a push intent with a title, a sound
 * and a show flag, and getChatNotificationIntent builds the PendingIntent that opens the chat. A
 * BTPushIntentService subclass both posts the notification and hands the intent to the app. Before
 * each test a new user is linked and an individual chat is created, and push builds intents naming
 * that chat's binder id. Muting the chat with setBinderNotificationEnabled keeps the push
 * recognized but stops the notification.
 */
package com.obvivex.betalksdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.moxtra.binder.ui.common.Navigator;
import com.moxtra.sdk.MXNotificationManager;
import com.obvivex.betalksdk.BTAccountManager;
import com.obvivex.betalksdk.BTChatManager;
import com.obvivex.betalksdk.BTPushIntentService;
import com.obvivex.betalksdk.BTSDKConfig;
import com.obvivex.betalksdk.activity.BinderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BTChatNotificationManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String binderId;

    /** The push service as the app subclasses it, with the handling of one push at hand. */
    public static class AppPushService extends BTPushIntentService {
        /**
         * Last intent the service passed to onMessage.
         */
        Intent handed;

        /**
         * Runs the protected onHandleIntent on the calling thread, so a test can check results
         * right after the call.
         */
        void handle(Intent intent) {
            onHandleIntent(intent);
        }

        @Override
        protected void onMessage(Context context, Intent intent) {
            handed = intent;
        }
    }

    @Before
    public void linkAUserWithAChat() throws Exception {
        BTAccountManager accounts = BTAccountManager.createInstance(context, "client-id", "client-secret", true);
        // nanoTime makes the unique id differ from test to test, so each test links its own user.
        String me = "push-" + System.nanoTime();
        accounts.setupUser(new BTSDKConfig.UserInfo(me, BTSDKConfig.UserIdentityType.IdentityUniqueId),
                new BTSDKConfig.ProfileInfo("P", "Q", "/p.png"), null, null, null);
        // binderId is set only if this callback runs before the method returns; a failure leaves
        // it null.
        BTChatManager.getInstance().createIndividualChat(me + "-friend", new BTChatManager.OnCreateChatListener() {
            public void onCreateChatSuccess(String id) { binderId = id; }
            public void onCreateChatFailed(int errCode, String reason) { }
        });
    }

    private Intent push(String text) {
        // A chat push carries the binder id and the message text as extras.
        return new Intent().putExtra(MXNotificationManager.EXTRA_BINDER_ID, binderId).putExtra(MXNotificationManager.EXTRA_MESSAGE, text);
    }

    @Test
    public void preProcessFillsTheChatPushAndKnowsMutedChats() {
        Intent intent = push("hello");
        // True marks a chat push; the message text becomes the title, a sound is attached and the
        // show flag is set.
        assertTrue(BTChatNotificationManager.preProcessChatNotification(context, intent));
        assertEquals("hello", intent.getStringExtra(BTChatNotificationManager.MESSAGE_TITLE_TEXT));
        assertNotNull(intent.getParcelableExtra(BTChatNotificationManager.MESSAGE_ALERT_SOUND));
        assertTrue(intent.getBooleanExtra(BTChatNotificationManager.MESSAGE_SHOW_NOTIFICATION, false));

        // After muting, the push is still recognized, but its show flag is false.
        BTChatManager.getInstance().setBinderNotificationEnabled(binderId, false);
        intent = push("quiet");
        assertTrue(BTChatNotificationManager.preProcessChatNotification(context, intent));
        assertFalse(intent.getBooleanExtra(BTChatNotificationManager.MESSAGE_SHOW_NOTIFICATION, true));

        // An intent without the chat extras is not a chat push, so the method returns false.
        assertFalse(BTChatNotificationManager.preProcessChatNotification(context, new Intent("other").putExtra("text", "hi")));
    }

    @Test
    public void notificationIntentOpensTheChat() {
        PendingIntent pending = BTChatNotificationManager.getChatNotificationIntent(context, push("hello"), 7);
        // The request code passed in, 7, comes back on the PendingIntent.
        assertEquals(7, shadowOf(pending).getRequestCode());
        Intent open = shadowOf(pending).getSavedIntent();
        assertEquals(BinderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(binderId, open.getStringExtra(Navigator.EXTRA_BINDER_ID));
    }

    @Test
    public void pushServicePostsTheChatNotificationUnlessMuted() {
        AppPushService service = Robolectric.buildService(AppPushService.class).create().get();
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Intent intent = push("hello");
        service.handle(intent);
        assertSame(intent, service.handed);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("hello", shadowOf(posted.get(0)).getContentTitle());
        // The posted notification's content intent carries the same binder id, so tapping it opens
        // this chat.
        assertEquals(binderId, shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra(Navigator.EXTRA_BINDER_ID));

        BTChatManager.getInstance().setBinderNotificationEnabled(binderId, false);
        // A muted chat push and a non-chat intent follow; the non-chat one still reaches
        // onMessage, and the count staying at 1 shows neither posted a notification.
        service.handle(push("quiet"));
        Intent other = new Intent("other");
        service.handle(other);
        assertSame(other, service.handed);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
