/*
 * Carries one chat message's id, body, binder id, session key and both sender ids, set once by the
 * constructor and only read back. In the tests, the sender id is the linked account's user id
 * while the sender unique id is its identity string, and the session key differs from the binder
 * id.
 */
package com.obvivex.betalksdk.customization;

/**
 * A message posted to a chat, as handed to BTOnMessageReceivedCallback.
 */
public class Message {
    private String messageId;
    private String messageBody;
    private String binderId;
    private String sessionKey;
    private String senderId;
    private String senderUniqueId;

    public Message(String messageId, String messageBody, String binderId, String sessionKey, String senderId, String senderUniqueId) {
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
