// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

import android.graphics.Bitmap;

public class MXSDKConfig {
    public enum MXUserIdentityType {
        IdentityUniqueId,
        IdentityTypeSSOAccessToken
    }

    public static class MXUserInfo {
        public String userIdentity;
        public MXUserIdentityType identityType;

        public MXUserInfo(String userIdentity, MXUserIdentityType identityType) {
            this.userIdentity = userIdentity;
            this.identityType = identityType;
        }
    }

    public static class MXProfileInfo {
        public String firstName;
        public String lastName;
        public String avatarPath;
        public Bitmap avatarBitmap;

        public MXProfileInfo(String firstName, String lastName, String avatarPath) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.avatarPath = avatarPath;
        }
    }

    public static class MXAccount {
        public String userIdentity;
        public MXUserIdentityType identityType;
        public boolean isLinked;
        public String firstName;
        public String lastName;
        public String userAvatarPath;
    }
}
