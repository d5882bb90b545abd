package com.obvivex.betalksdk.customization;

import android.os.Bundle;

/**
 * Called when the user asks to invite others to a meet.
 *
 * @see BTChatCustomizer#setMeetInviteCallback(BTInviteToMeetCallback)
 */
public interface BTInviteToMeetCallback {
    void onInviteToMeet(String meetId, String url, Bundle extra);
}
