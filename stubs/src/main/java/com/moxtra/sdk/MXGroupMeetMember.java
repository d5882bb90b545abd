// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

/** A member of a meet and where it stands. */
public class MXGroupMeetMember {
    public enum MeetMemberStatus {
        WAIT_FOR_RESPONSE,
        NO_RESPONSE,
        JOINED
    }

    private final String uniqueId;
    private final MeetMemberStatus status;

    MXGroupMeetMember(String uniqueId, MeetMemberStatus status) {
        this.uniqueId = uniqueId;
        this.status = status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public MeetMemberStatus getStatus() {
        return status;
    }

    public String getAvatarPath() {
        MXSDKConfig.MXProfileInfo profile = MXAccountManager.profileOf(uniqueId);
        return profile == null ? null : profile.avatarPath;
    }
}
