/*
 * Holds one meeting participant's unique id, avatar path and response status, with an enum that
 * turns integer status codes into states.
 */
package com.obvivex.betalksdk;

public class BTChatMeetMemeber {
    private String uniqueId;
    private MeetMemberStatus status;
    private String avatarPath;

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public enum MeetMemberStatus {
	    WAIT_FOR_RESPONSE,
        NO_RESPONSE,
        JOINED;

        /**
         * Maps 0, 1 and 2 to the three states; any other code, for example 5 or -1, falls back to
         * WAIT_FOR_RESPONSE instead of failing.
         */
        public static MeetMemberStatus fromValue(int status) {
            switch (status) {
                case 0:
                    return WAIT_FOR_RESPONSE;
                case 1:
                    return NO_RESPONSE;
                case 2:
                    return JOINED;
            }

            return WAIT_FOR_RESPONSE;
        }
    }

    public BTChatMeetMemeber(String uniqueId, MeetMemberStatus status, String avatarPath) {
        this.uniqueId = uniqueId;
        this.status = status;
        this.avatarPath = avatarPath;
    }

    public String getUniqueId() {
        return uniqueId;
    }
    public MeetMemberStatus getStatus() {
        return status;
    }

    protected void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Takes the raw integer code and stores it through fromValue, so an unknown code becomes
     * WAIT_FOR_RESPONSE.
     */
    protected void setStatus(int status) {
        this.status = MeetMemberStatus.fromValue(status);
    }
}
