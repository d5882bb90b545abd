package com.obvivex.betalksdk.customization;

/**
 * Handed to the app with a selected meet tab, to swipe it.
 *
 * @see BTChatCustomizer#setMeetTabSelectedCallback(BTMeetTabSelectedCallback)
 */
public interface BTOnSwipeActionListener {
    void onSwipe(int swipeActionType);
}
