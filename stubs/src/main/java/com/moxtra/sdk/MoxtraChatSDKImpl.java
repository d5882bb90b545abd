// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

/** Only the lock object of BTChatManager.getInstance. */
public class MoxtraChatSDKImpl {
}
