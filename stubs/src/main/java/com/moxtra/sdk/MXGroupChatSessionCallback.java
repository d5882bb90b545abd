// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

public interface MXGroupChatSessionCallback {
    void onGroupChatSessionCreated(MXGroupChatSession session);

    void onGroupChatSessionUpdated(MXGroupChatSession session);

    void onGroupChatSessionDeleted(MXGroupChatSession session);
}
