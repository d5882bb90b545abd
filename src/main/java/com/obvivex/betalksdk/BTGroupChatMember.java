/*
 * Holds one chat member's unique id, first and last name and avatar path, set once by the
 * constructor and only read back. In getChatMembers results, a user who was never linked has only
 * its unique id, with a null first name.
 */
package com.obvivex.betalksdk;

/**
 * One member of a chat, as BTChatManager converts it from the MX member.
 */
public class BTGroupChatMember {
    private String uniqueId;
    private String firstName;
    private String lastName;
    private String avatarPath;

    public BTGroupChatMember(String uniqueId, String firstName, String lastName, String avatarPath) {
        this.uniqueId = uniqueId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarPath = avatarPath;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}
