package com.obvivex.betalksdk.customization;

import android.graphics.Bitmap;

/**
 * fetch watermark bitmap
 *
 * @see BTChatCustomizer#setFetchWatermarkBitmapCallback(BTFetchWatermarkBitmapCallback)
 */
public interface BTFetchWatermarkBitmapCallback {

    /**
     * fetch watermark bitmap
     *
     * @return The watermark bitmap.
     */
    Bitmap fetchWatermark();

}
