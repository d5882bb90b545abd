// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

public interface OnStartMeetListener {
    void onStartMeetDone(String meetId, String meetUrl);

    void onStartMeetFailed(int err, String errMsg);
}
