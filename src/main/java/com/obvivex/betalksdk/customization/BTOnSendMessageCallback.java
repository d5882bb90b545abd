package com.obvivex.betalksdk.customization;

/**
 * interface for monitor the state of sending message
 */
public interface BTOnSendMessageCallback {
    /**
     * send message success
     *
     */
    void sendMessageSuccess();

    /**
     * Description The result of send message failed
     *
     * @param errorCode the result error code
     * @param errorMsg the result error msg
     */
    void sendMessageFailed(int errorCode, String errorMsg);
}
