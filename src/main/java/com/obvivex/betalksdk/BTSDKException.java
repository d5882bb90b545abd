/*
 * Defines the SDK's checked exception base and one nested subclass per failure case, each fixing
 * its own message text. Every constructor is package-private except the one in
 * OpenChatEventListenerMissed, so code outside this package can catch these exceptions but can
 * only create that one. BTAccountManager.createInstance raises InvalidParameter when the
 * underlying MX manager rejects its arguments.
 */
package com.obvivex.betalksdk;

public class BTSDKException extends Exception {
    /**
     * Each nested class passes its fixed message through this constructor.
     */
    BTSDKException(String m) {
        super(m);
    }

    public static class InvalidParameter extends BTSDKException {
        InvalidParameter() {
            super("Invalid parameters, please check Context, clientID,clientSecret...");
        }
    }

    public static class Unauthorized extends BTSDKException {
        Unauthorized() {
            super("Application or user isn't authorized. Or it has unlinked");
        }
    }

	public static class AccountManagerIsNotValid extends BTSDKException{
    	AccountManagerIsNotValid() {
    		super("BTAccountManager is not valid.Make sure createInstance is called!");
		}
	}

    public static class MeetIsInProgress extends BTSDKException{
        MeetIsInProgress() {
            super("There is a BeTalk Meet in progress!");
        }
    }

    public static class MeetIsNotStarted extends BTSDKException{
        MeetIsNotStarted() {
            super("There isn't any BeTalk Meet in progress!");
        }
    }

    public static class ClipIsInProgress extends BTSDKException{
        ClipIsInProgress() {
            super("There is a BeTalk Clip in progress!");
        }
    }

    public static class AnnotationIsInProgress extends BTSDKException{
        AnnotationIsInProgress() {
            super("There is a BeTalk Annotation in progress!");
        }
    }

	public static class OpenChatEventListenerMissed extends BTSDKException {
        public OpenChatEventListenerMissed() {
            super("BTOpenChatEventListener is missed. It is required for the API!");
        }
	}
}
