package com.obvivex.betalksdk.customization;

/**
 * Called when the settings of a chat are clicked.
 *
 * @see BTChatCustomizer#setOnBinderSettingsClickedCallback(BTOnBinderSettingsClickedCallback)
 */
public interface BTOnBinderSettingsClickedCallback {
    void OnBinderSettingsClicked(String binderId);
}
