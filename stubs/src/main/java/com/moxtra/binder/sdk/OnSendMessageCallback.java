// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

public interface OnSendMessageCallback {
    void sendMessageSuccess();

    void sendMessageFailed(int error, String msg);
}
