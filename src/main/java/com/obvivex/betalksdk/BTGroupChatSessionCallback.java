/*
 * Receives notice when a group chat session is created, updated or deleted, with each call passing
 * the affected session.
 */
package com.obvivex.betalksdk;

public interface BTGroupChatSessionCallback {
    void onGroupChatSessionCreated(BTGroupChatSession groupChatSession);
    void onGroupChatSessionUpdated(BTGroupChatSession groupChatSession);
    void onGroupChatSessionDeleted(BTGroupChatSession groupChatSession);
}
