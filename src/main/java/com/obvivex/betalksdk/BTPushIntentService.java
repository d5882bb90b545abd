/*
 * Extends the binder push notification service and overrides onMessage with a body that does
 * nothing with the received intent.
 */
package com.obvivex.betalksdk;

import android.content.Context;
import android.content.Intent;

import com.moxtra.binder.ui.notification.MXPushBaseIntentService;

public class BTPushIntentService extends MXPushBaseIntentService {

    @Override
    protected void onMessage(final Context context, Intent intent) {
    }
}
