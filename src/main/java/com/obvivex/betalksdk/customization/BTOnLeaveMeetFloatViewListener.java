package com.obvivex.betalksdk.customization;

/**
 * Called when the meet leaves its floating view.
 *
 * @see BTChatCustomizer#setOnLeaveMeetFloatViewListener(BTOnLeaveMeetFloatViewListener)
 */
public interface BTOnLeaveMeetFloatViewListener {
    void onLeaveMeetFloatView();
}
