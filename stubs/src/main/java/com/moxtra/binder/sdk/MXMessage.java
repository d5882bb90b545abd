// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

/** One posted chat message, as handed to the OnMessageReceivedCallback. */
public class MXMessage {
    private final String messageId;
    private final String messageBody;
    private final String binderId;
    private final String sessionKey;
    private final String senderId;
    private final String senderUniqueId;

    public MXMessage(String messageId, String messageBody, String binderId, String sessionKey, String senderId, String senderUniqueId) {
        this.messageId = messageId;
        this.messageBody = messageBody;
        this.binderId = binderId;
        this.sessionKey = sessionKey;
        this.senderId = senderId;
        this.senderUniqueId = senderUniqueId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getBinderId() {
        return binderId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderUniqueId() {
        return senderUniqueId;
    }
}
