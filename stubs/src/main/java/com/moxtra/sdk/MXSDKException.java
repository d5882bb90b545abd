// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

public class MXSDKException extends Exception {
    public MXSDKException(String message) {
        super(message);
    }

    /** Thrown by MXAccountManager.createInstance for a null context or an empty client id or secret. */
    public static class InvalidParameter extends MXSDKException {
        public InvalidParameter() {
            super("Invalid context, client id or client secret");
        }
    }

    /** Thrown by startMeet while no user is linked. */
    public static class Unauthorized extends MXSDKException {
        public Unauthorized() {
            super("No user is linked");
        }
    }

    /** Thrown by startMeet and joinMeet while this device is in a meet. */
    public static class MeetIsInProgress extends MXSDKException {
        public MeetIsInProgress() {
            super("A meet is in progress");
        }
    }
}
