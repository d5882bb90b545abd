// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

public class MXException extends Exception {
    public MXException(String message) {
        super(message);
    }

    /** Thrown by the chat calls while no user is linked. */
    public static class AccountManagerIsNotValid extends MXException {
        public AccountManagerIsNotValid() {
            super("No user is linked");
        }
    }

    /** Thrown where a call needs the OpenChatEventListener and none is set. */
    public static class OpenChatEventListenerMissed extends MXException {
        public OpenChatEventListenerMissed() {
            super("OpenChatEventListener is not set");
        }
    }
}
