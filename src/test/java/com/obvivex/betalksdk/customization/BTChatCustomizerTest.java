/*
 * Checks that each BTChatCustomizer setter forwards to the MXUICustomizer, MXChatCustomizer and
 * MXUIFeatureCustomizeConfigure objects underneath. A test sets a value or callback through the BT
 * API, then reads it back or fires it through the SDK getters and compares. Callback tests append
 * one string per call to heard, so a single list comparison checks both the arguments passed
 * through and their order. The customizers are static, so values set in one test stay set for
 * later ones; the force-tablet test turns its flag back off for that reason.
 */
package com.obvivex.betalksdk.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.moxtra.binder.sdk.MXUICustomizer;
import com.moxtra.binder.sdk.MXUIFeatureCustomizeConfigure;
import com.moxtra.sdk.MXChatCustomizer;
import com.obvivex.betalksdk.BTSDKException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric provides the Android classes used here, such as Bitmap, Bundle and View.
 */
@RunWith(RobolectricTestRunner.class)
public class BTChatCustomizerTest {
    /**
     * Fresh for each test instance; each forwarded callback appends one string, so the final
     * assertEquals checks content and order at once.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void callbacksForwardTheScreensCallsToTheApp() {
        // Its pixels do not matter; only its identity is checked by assertSame below.
        Bitmap watermark = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bundle extra = new Bundle();
        // Appending e == extra adds "true" only when the wrapper hands on the very Bundle the SDK
        // passed, so "chatInvite b1true" shows both arguments arrived unchanged.
        BTChatCustomizer.setChatInviteCallback((binderId, e) -> heard.add("chatInvite " + binderId + (e == extra)));
        BTChatCustomizer.setMeetInviteCallback((meetId, url, e) -> heard.add("meetInvite " + meetId + url + (e == extra)));
        BTChatCustomizer.setUserProfileCallback((uniqueId, e) -> heard.add("profile " + uniqueId + (e == extra)));
        BTChatCustomizer.setUserAvatarLongClickCallback((uniqueId, e) -> heard.add("avatar " + uniqueId + (e == extra)));
        BTChatCustomizer.setOnBinderSettingsClickedCallback(binderId -> heard.add("settings " + binderId));
        BTChatCustomizer.setOnHeaderBarHeightChangedCallback((bar, withStatus) -> heard.add("height " + bar + "/" + withStatus));
        BTChatCustomizer.setOnEnterMeetFloatViewListener(() -> heard.add("enterFloat"));
        BTChatCustomizer.setOnLeaveMeetFloatViewListener(() -> heard.add("leaveFloat"));
        BTChatCustomizer.setOnRequestMeetRecordingUrlCallback(url -> heard.add("recording " + url));
        // List.of("a.mp4") prints as [a.mp4], giving "fileSize 10[a.mp4]" for a size of 10.
        BTChatCustomizer.setOnFileSizeLimitationCheckCallback((size, names) -> heard.add("fileSize " + size + names));
        BTChatCustomizer.setFetchWatermarkBitmapCallback(() -> watermark);
        BTChatCustomizer.setShareResourceCallbackListener(new BTShareResourceCallback() {
            public void shareResource(String resUrl, String downloadUrl) { heard.add("share " + resUrl + " " + downloadUrl); }
            public void shareResourceFailed(int errorCode, String errorMessage) { heard.add("shareFailed " + errorCode + errorMessage); }
        });
        BTChatCustomizer.setMeetTabSelectedCallback(new BTMeetTabSelectedCallback() {
            public void onMeetTabSelectedCallback(String binderID, BTOnSwipeActionListener swipe) {
                heard.add("tab " + binderID);
                // Calls the swipe listener the wrapper builds; since the SDK side passes
                // swiped::add below, 3 ending up in swiped shows the BT listener forwards to it.
                swipe.onSwipe(3);
            }
            public void onMeetTabUnSelectedCallback(String binderID) { heard.add("untab " + binderID); }
        });
        BTChatCustomizer.setUserActionExceededCallback(new BTUserActionExceededCallback() {
            public void onSizeOfFileExceeded(String filePath, long maxSizeInMB) { heard.add("fileExceeded " + filePath + maxSizeInMB); }
            public void onStorageExceeded() { heard.add("storage"); }
            public void onNumberOfChatMemberExceeded() { heard.add("chatMembers"); }
            public void onChatHistoryExceeded(long pages) { heard.add("history " + pages); }
            public void onNumberOfMeetMemberExceeded(long members) { heard.add("meetMembers " + members); }
            public void onMeetWillExpired(String meetID, long at, long in) { heard.add("willExpire " + meetID + at + "/" + in); }
            public void onMeetExpired(String meetID, long time) { heard.add("expired " + meetID + time); }
        });

        // Fires each callback through the SDK getters in the same order as the expected list,
        // since heard records call order.
        MXUICustomizer.getChatInviteCallback().onInviteToChat("b1", extra);
        MXUICustomizer.getMeetInviteCallback().onInviteToMeet("m1", "url", extra);
        MXUICustomizer.getUserProfileCallback().openUserProfile("u1", extra);
        MXUICustomizer.getUserAvatarLongClickCallback().onUserAvatarLongClicked("u2", extra);
        MXChatCustomizer.getOnBinderSettingsClickedCallback().OnBinderSettingsClicked("b2");
        MXUICustomizer.getOnHeaderBarHeightChangedCallback().onHeightChanged(48, 72);
        MXUICustomizer.getOnEnterMeetFloatViewListener().onEnterMeetFloatView();
        MXUICustomizer.getOnLeaveMeetFloatViewListener().onLeaveMeetFloatView();
        MXUICustomizer.getOnRequestMeetRecordingUrlCallback().onRequestUrlSuccess("rec");
        MXChatCustomizer.getOnFileSizeLimitationCheckCallback().onUploadFilesSizeCheck(10, List.of("a.mp4"));
        MXUICustomizer.getShareResourceCallbackListener().shareResource("res", "dl");
        MXUICustomizer.getShareResourceCallbackListener().shareResourceFailed(5, "denied");
        final List<Integer> swiped = new ArrayList<>();
        MXUICustomizer.getMeetTabSelectedCallback().onMeetTabSelectedCallback("b3", swiped::add);
        MXUICustomizer.getMeetTabSelectedCallback().onMeetTabUnSelectedCallback("b3");
        MXUICustomizer.getUserActionExceededCallback().onSizeOfFileExceeded("f", 2);
        MXUICustomizer.getUserActionExceededCallback().onStorageExceeded();
        MXUICustomizer.getUserActionExceededCallback().onNumberOfChatMemberExceeded();
        MXUICustomizer.getUserActionExceededCallback().onChatHistoryExceeded(9);
        MXUICustomizer.getUserActionExceededCallback().onNumberOfMeetMemberExceeded(4);
        MXUICustomizer.getUserActionExceededCallback().onMeetWillExpired("m2", 60, 3600);
        MXUICustomizer.getUserActionExceededCallback().onMeetExpired("m3", 3600);
        // The watermark callback returns a value rather than recording one, so it is checked by
        // identity instead of through heard.
        assertSame(watermark, MXChatCustomizer.getFetchWatermarkBitmapCallback().fetchWatermark());
        assertEquals(List.of(3), swiped);
        // Values are concatenated with no separator unless the lambda adds one, e.g. "m2" + 60 +
        // "/" + 3600 gives "willExpire m260/3600".
        assertEquals(List.of("chatInvite b1true", "meetInvite m1urltrue", "profile u1true", "avatar u2true", "settings b2",
                "height 48/72", "enterFloat", "leaveFloat", "recording rec", "fileSize 10[a.mp4]", "share res dl",
                "shareFailed 5denied", "tab b3", "untab b3", "fileExceeded f2", "storage", "chatMembers", "history 9",
                "meetMembers 4", "willExpire m260/3600", "expired m33600"), heard);
    }

    /**
     * A null setter argument must leave the SDK getter null, not a wrapper around nothing; each
     * callback is first set to something so the null has a value to clear.
     */
    @Test
    public void settingNullClearsACallback() {
        BTChatCustomizer.setChatInviteCallback((binderId, extra) -> { });
        BTChatCustomizer.setOnFileSizeLimitationCheckCallback((size, names) -> { });
        BTChatCustomizer.setChatInviteCallback(null);
        BTChatCustomizer.setOnFileSizeLimitationCheckCallback(null);
        assertNull(MXUICustomizer.getChatInviteCallback());
        assertNull(MXChatCustomizer.getOnFileSizeLimitationCheckCallback());
    }

    @Test
    public void forceTabletNeedsAnOpenChatListener() throws Exception {
        BTChatCustomizer.setOpenChatEventListener(null);
        // Without an open-chat listener the setter throws OpenChatEventListenerMissed, and the
        // flag stays false.
        assertThrows(BTSDKException.OpenChatEventListenerMissed.class, () -> BTChatCustomizer.setForceTablet(true));
        assertFalse(BTChatCustomizer.isForceTablet());
        BTChatCustomizer.setOpenChatEventListener((binderID, extra) -> { });
        BTChatCustomizer.setForceTablet(true);
        assertTrue(BTChatCustomizer.isForceTablet());
        // Turns the static flag off again so later tests start with it unset.
        BTChatCustomizer.setForceTablet(false);
    }

    @Test
    public void plainSettingsLandInTheSdkCustomizers() {
        // Three separate lambdas, so assertSame tells them apart if two setters wrote the same SDK
        // slot.
        View.OnClickListener more = v -> { }, addFile = v -> { }, expand = v -> { };
        Bundle colors = new Bundle();
        BTChatCustomizer.setMoreButtonClickListener(more);
        BTChatCustomizer.setAddFileBtnClickedListener(addFile);
        BTChatCustomizer.setOnChatExpandButtonListener(expand);
        BTChatCustomizer.setColorSettings(colors);
        BTChatCustomizer.setVideoMode(true);
        BTChatCustomizer.setExternalInvite(true);
        BTChatCustomizer.setClipForceInvisible(true);
        BTChatCustomizer.setSilentMessageForceInvisible(true);
        BTChatCustomizer.setTextMessageAllowModifyTime(90);
        // The more-button listener is read back through BTChatCustomizer, not through an SDK
        // getter.
        assertSame(more, BTChatCustomizer.getMoreButtonClickListener());
        assertSame(addFile, MXUICustomizer.getAddFileBtnClickedListener());
        assertSame(expand, MXUICustomizer.getOnChatExpandButtonListener());
        assertSame(colors, MXUICustomizer.getColorSettings());
        assertTrue(MXUICustomizer.getVideoMode() && MXUICustomizer.getExternalInvite());
        assertTrue(MXUICustomizer.isClipForceInvisible() && MXUICustomizer.isSilentMessageForceInvisible());
        assertEquals(90, MXChatCustomizer.getTextMessageAllowModifyTime());
        // Walks every CustomTextSize constant and expects an SDK constant of the same name, so the
        // two enums must match name for name.
        for (BTChatCustomizer.CustomTextSize size : BTChatCustomizer.CustomTextSize.values()) {
            BTChatCustomizer.setCustomizeTextSize(size);
            assertEquals(size.name(), MXChatCustomizer.getCustomizeTextSize().name());
        }
    }

    /** Each setter writes the SDK flag of its own name, whatever the value. */
    @Test
    public void featureFlagsLandInTheSdkConfiguration() throws Exception {
        // Both are singletons; setting through configure is expected to change fields on sdk.
        BTUIFeatureCustomizeConfigure configure = BTUIFeatureCustomizeConfigure.getInstance();
        MXUIFeatureCustomizeConfigure sdk = MXUIFeatureCustomizeConfigure.getInstance();
        // Each row pairs a BT flags object with the SDK flags object it writes to.
        Object[][] groups = {{configure.getMeetFlags(), sdk.getMeetFlags()}, {configure.getBinderSettingFlags(), sdk.getBinderSettingFlags()}};
        for (Object[] group : groups) {
            // Every declared method of the BT flags class is treated as a setter taking one
            // boolean; a method of another shape would make invoke throw.
            for (Method setter : group[0].getClass().getDeclaredMethods()) {
                // Strips the three-letter prefix and lowercases the next letter, so a setter named
                // setFoo is matched to a public SDK field foo.
                String name = setter.getName().substring(3);
                name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
                // Setting both true and false catches a setter that ignores its argument.
                for (boolean value : new boolean[] {true, false}) {
                    setter.invoke(group[0], value);
                    // getField finds only public fields, and the field name passed as the message
                    // shows which flag failed.
                    assertEquals(name, value, group[1].getClass().getField(name).getBoolean(group[1]));
                }
            }
        }
        // Pins the meet flags class at 21 declared methods, so adding or removing one fails here
        // until the count is updated.
        assertEquals(21, configure.getMeetFlags().getClass().getDeclaredMethods().length);
        // The arguments map in order to localAutoJoinAudio, localAutoStartDS and
        // localAutoRecording, checked below as true, false, true.
        configure.setLocalMeetFlags(true, false, true);
        assertTrue(sdk.localAutoJoinAudio && !sdk.localAutoStartDS && sdk.localAutoRecording);
        // Reset must turn all three local flags false.
        configure.resetLocalMeetFlags();
        assertFalse(sdk.localAutoJoinAudio || sdk.localAutoStartDS || sdk.localAutoRecording);
    }
}
