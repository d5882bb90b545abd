// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

public interface OnEndMeetListener {
    void onMeetEnded(String meetId);

    void onMeetEndFailed(int errorCode, String errorMsg);
}
