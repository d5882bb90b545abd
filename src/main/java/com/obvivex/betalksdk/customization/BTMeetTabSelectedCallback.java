package com.obvivex.betalksdk.customization;

/**
 * Called when the meet tab of a chat is selected or unselected.
 *
 * @see BTChatCustomizer#setMeetTabSelectedCallback(BTMeetTabSelectedCallback)
 */
public interface BTMeetTabSelectedCallback {
    void onMeetTabSelectedCallback(String binderID, BTOnSwipeActionListener onSwipeActionListener);

    void onMeetTabUnSelectedCallback(String binderID);
}
