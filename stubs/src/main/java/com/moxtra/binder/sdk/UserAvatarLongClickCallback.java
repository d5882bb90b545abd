// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

import android.os.Bundle;

public interface UserAvatarLongClickCallback {
    void onUserAvatarLongClicked(String uniqueId, Bundle extra);
}
