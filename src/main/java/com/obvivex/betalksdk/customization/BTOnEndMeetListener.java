package com.obvivex.betalksdk.customization;

/**
 *  This callback interface is used to receive the result when a meet ends.
 *
 * see {@link BTChatCustomizer#setOnMeetEndListener(BTOnEndMeetListener)}
 */
public interface BTOnEndMeetListener {


    /**
     * This method will be invoked when the meet has ended.
     *
     * @param meetId id of the meet.
     */
    void onMeetEnded(String meetId);

    /**
     * This method will be invoked when end meet failed.
     *
     * @param errorCode error code for end meet.
     * @param errorMsg error message for end meet.
     */
    void onMeetEndFailed(int errorCode, String errorMsg);
}
