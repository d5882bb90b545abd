package com.obvivex.betalksdk.customization;

/**
 * Receives the URL of a meet recording.
 *
 * @see BTChatCustomizer#setOnRequestMeetRecordingUrlCallback(BTOnRequestMeetRecordingUrlCallback)
 */
public interface BTOnRequestMeetRecordingUrlCallback {
    void onRequestUrlSuccess(String url);
}
