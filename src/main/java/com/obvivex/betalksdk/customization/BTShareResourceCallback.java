package com.obvivex.betalksdk.customization;

/**
 * Receives the result of sharing a resource of a chat.
 *
 * @see BTChatCustomizer#setShareResourceCallbackListener(BTShareResourceCallback)
 */
public interface BTShareResourceCallback {
    void shareResource(String resUrl, String downloadUrl);

    void shareResourceFailed(int errorCode, String errorMessage);
}
