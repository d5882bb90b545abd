package com.obvivex.betalksdk.customization;

import android.os.Bundle;

/**
 * Called when the user asks to invite others to a chat.
 *
 * @see BTChatCustomizer#setChatInviteCallback(BTInviteToChatCallback)
 */
public interface BTInviteToChatCallback {
    void onInviteToChat(String binderId, Bundle extra);
}
