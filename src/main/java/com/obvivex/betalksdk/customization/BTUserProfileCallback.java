package com.obvivex.betalksdk.customization;

import android.os.Bundle;

/**
 * Called when the user opens a member's profile.
 *
 * @see BTChatCustomizer#setUserProfileCallback(BTUserProfileCallback)
 */
public interface BTUserProfileCallback {
    void openUserProfile(String uniqueId, Bundle extra);
}
