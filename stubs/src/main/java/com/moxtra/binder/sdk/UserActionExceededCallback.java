// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

public interface UserActionExceededCallback {
    void onMeetExpired(String meetId, long maxDuration);

    void onMeetWillExpired(String meetId, long remainTime, long maxDuration);

    void onNumberOfMeetMemberExceeded(long max);

    void onNumberOfChatMemberExceeded();

    void onStorageExceeded();

    void onSizeOfFileExceeded(String message, long limitation);

    void onChatHistoryExceeded(long remainTime);
}
