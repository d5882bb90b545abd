package com.obvivex.betalksdk;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** Sets the SDK up as an app does; ids are new in every call, as the stand-in lives on between tests. */
final class TestSdk {
    private static final AtomicInteger NEXT = new AtomicInteger();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String newId(String name) {
        return name + "-" + NEXT.incrementAndGet();
    }

    static BTAccountManager init() throws BTSDKException.InvalidParameter {
        return BTAccountManager.createInstance(app(), "client-id", "client-secret", true);
    }

    /** Links the user with a profile made from the id and answers whether it linked. */
    static boolean link(String uniqueId) throws BTSDKException.InvalidParameter {
        final boolean[] linked = new boolean[1];
        init().setupUser(new BTSDKConfig.UserInfo(uniqueId, BTSDKConfig.UserIdentityType.IdentityUniqueId),
                new BTSDKConfig.ProfileInfo(uniqueId + "-first", uniqueId + "-last", "/avatars/" + uniqueId + ".png"),
                null, null, bSuccess -> linked[0] = bSuccess);
        return linked[0];
    }
}
