// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

/** A chat member, with the names and avatar of the profile it last linked with (null if none). */
public class MXGroupChatMember {
    private final String uniqueId;
    private final MXSDKConfig.MXProfileInfo profile;

    MXGroupChatMember(String uniqueId) {
        this.uniqueId = uniqueId;
        this.profile = MXAccountManager.profileOf(uniqueId);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getFirstName() {
        return profile == null ? null : profile.firstName;
    }

    public String getLastName() {
        return profile == null ? null : profile.lastName;
    }

    public String getAvatarPath() {
        return profile == null ? null : profile.avatarPath;
    }
}
