package com.obvivex.betalksdk.customization;

/**
 * Receives each message posted to a chat.
 *
 * @see BTChatCustomizer#setOnMessageReceivedCallback(BTOnMessageReceivedCallback)
 */
public interface BTOnMessageReceivedCallback {
    void onMessageReceived(Message message);
}
