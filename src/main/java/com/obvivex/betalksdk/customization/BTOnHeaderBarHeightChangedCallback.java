package com.obvivex.betalksdk.customization;

/**
 * Called when the chat view's header bar changes its height.
 *
 * @see BTChatCustomizer#setOnHeaderBarHeightChangedCallback(BTOnHeaderBarHeightChangedCallback)
 */
public interface BTOnHeaderBarHeightChangedCallback {
    void onHeightChanged(int headerBarHeight, int headerBarHeightWithStatusBar);
}
