// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

import com.moxtra.binder.sdk.FetchWatermarkBitmapCallback;
import com.moxtra.binder.sdk.MXUICustomizer;
import com.moxtra.binder.sdk.OnBinderSettingsClickedCallback;
import com.moxtra.binder.sdk.OnFileSizeLimitationCheckCallback;

/** Keeps the chat screen's settings and callbacks for the wrapped SDK's screens (and tests). */
public class MXChatCustomizer {
    private static OnBinderSettingsClickedCallback sOnBinderSettingsClickedCallback;
    private static MXUICustomizer.CustomTextSize sCustomizeTextSize = MXUICustomizer.CustomTextSize.TEXTSIZE_NORMAL;
    private static long sTextMessageAllowModifyTime;
    private static OnFileSizeLimitationCheckCallback sOnFileSizeLimitationCheckCallback;
    private static FetchWatermarkBitmapCallback sFetchWatermarkBitmapCallback;

    public static void setOnBinderSettingsClickedCallback(OnBinderSettingsClickedCallback callback) {
        sOnBinderSettingsClickedCallback = callback;
    }

    public static OnBinderSettingsClickedCallback getOnBinderSettingsClickedCallback() {
        return sOnBinderSettingsClickedCallback;
    }

    public static void setCustomizeTextSize(MXUICustomizer.CustomTextSize customTextSize) {
        sCustomizeTextSize = customTextSize;
    }

    public static MXUICustomizer.CustomTextSize getCustomizeTextSize() {
        return sCustomizeTextSize;
    }

    public static void setTextMessageAllowModifyTime(long limitTimeInSec) {
        sTextMessageAllowModifyTime = limitTimeInSec;
    }

    public static long getTextMessageAllowModifyTime() {
        return sTextMessageAllowModifyTime;
    }

    public static void setOnFileSizeLimitationCheckCallback(OnFileSizeLimitationCheckCallback callback) {
        sOnFileSizeLimitationCheckCallback = callback;
    }

    public static OnFileSizeLimitationCheckCallback getOnFileSizeLimitationCheckCallback() {
        return sOnFileSizeLimitationCheckCallback;
    }

    public static void setFetchWatermarkBitmapCallback(FetchWatermarkBitmapCallback callback) {
        sFetchWatermarkBitmapCallback = callback;
    }

    public static FetchWatermarkBitmapCallback getFetchWatermarkBitmapCallback() {
        return sFetchWatermarkBitmapCallback;
    }
}
