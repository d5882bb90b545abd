package com.obvivex.betalksdk.customization;

/**
 * Receives the result of starting a meet.
 *
 * @see BTChatCustomizer#setOnStartMeetListener(BTOnStartMeetListener)
 */
public interface BTOnStartMeetListener {
    void onStartMeetDone(String meetId, String meetUrl);

    void onStartMeetFailed(int errorCode, String errorMsg);
}
