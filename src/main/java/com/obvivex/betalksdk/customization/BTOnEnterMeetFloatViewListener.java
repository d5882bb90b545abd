package com.obvivex.betalksdk.customization;

/**
 * Called when the meet enters its floating view.
 *
 * @see BTChatCustomizer#setOnEnterMeetFloatViewListener(BTOnEnterMeetFloatViewListener)
 */
public interface BTOnEnterMeetFloatViewListener {
    void onEnterMeetFloatView();
}
