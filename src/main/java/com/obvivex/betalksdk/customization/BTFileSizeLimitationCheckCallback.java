/*
 * Declares the hook that receives a size value and file names, forwarded unchanged by
 * BTChatCustomizer from the SDK's upload size check.
 */
package com.obvivex.betalksdk.customization;

import java.util.List;

/**
 * check upload files size
 *
 * @see BTChatCustomizer#setOnFileSizeLimitationCheckCallback(BTFileSizeLimitationCheckCallback)
 */
public interface BTFileSizeLimitationCheckCallback {
    void onUploadFilesSizeCheck(long exceededSize, List<String> overSizeFilenames);
}
