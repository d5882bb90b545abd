package com.obvivex.betalksdk.customization;

import android.os.Bundle;

/**
 * Called when a member's avatar is long clicked.
 *
 * @see BTChatCustomizer#setUserAvatarLongClickCallback(BTUserAvatarLongClickCallback)
 */
public interface BTUserAvatarLongClickCallback {
    void onUserAvatarLongClicked(String uniqueId, Bundle extra);
}
