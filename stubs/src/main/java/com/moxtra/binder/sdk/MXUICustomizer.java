// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

import android.os.Bundle;
import android.view.View;

/**
 * Keeps what the app hands over for the chat and meet screens. The stand-in's chat service calls the
 * callbacks it has events for; the getters let the wrapped SDK's screens (and tests) reach the rest.
 */
public class MXUICustomizer {
    public enum CustomTextSize {
        TEXTSIZE_NORMAL,
        TEXTSIZE_LARGE,
        TEXTSIZE_EXTRALARGE
    }

    private static boolean sForceTablet;
    private static OpenChatEventListener sOpenChatEventListener;
    private static View.OnClickListener sMoreButtonClickListener;
    private static View.OnClickListener sAddFileBtnClickedListener;
    private static View.OnClickListener sChatExpandButtonListener;
    private static InviteToChatCallback sChatInviteCallback;
    private static InviteToMeetCallback sMeetInviteCallback;
    private static UserProfileCallback sUserProfileCallback;
    private static ShareResourceCallback sShareResourceCallback;
    private static boolean sVideoMode;
    private static boolean sExternalInvite;
    private static OnMessageReceivedCallback sOnMessageReceivedCallback;
    private static OnSendMessageCallback sOnSendMessageCallback;
    private static UserActionExceededCallback sUserActionExceededCallback;
    private static OnRequestMeetRecordingUrlCallback sOnRequestMeetRecordingUrlCallback;
    private static MeetTabSelectedCallback sMeetTabSelectedCallback;
    private static UserAvatarLongClickCallback sUserAvatarLongClickCallback;
    private static OnStartMeetListener sOnStartMeetListener;
    private static OnEndMeetListener sOnMeetEndListener;
    private static OnLeaveMeetFloatViewListener sOnLeaveMeetFloatViewListener;
    private static OnEnterMeetFloatViewListener sOnEnterMeetFloatViewListener;
    private static Bundle sColorSettings;
    private static OnHeaderBarHeightChangedCallback sOnHeaderBarHeightChangedCallback;
    private static boolean sClipForceInvisible;
    private static boolean sSilentMessageForceInvisible;

    /** Tablet mode hands chats to the OpenChatEventListener, so it needs one. */
    public static void setForceTablet(boolean forceTablet) throws MXException.OpenChatEventListenerMissed {
        if (forceTablet && sOpenChatEventListener == null) {
            throw new MXException.OpenChatEventListenerMissed();
        }
        sForceTablet = forceTablet;
    }

    public static boolean isForceTablet() {
        return sForceTablet;
    }

    public static void setOpenChatEventListener(OpenChatEventListener listener) {
        sOpenChatEventListener = listener;
    }

    public static OpenChatEventListener getOpenChatEventListener() {
        return sOpenChatEventListener;
    }

    public static void setMoreButtonClickListener(View.OnClickListener listener) {
        sMoreButtonClickListener = listener;
    }

    public static View.OnClickListener getMoreButtonClickListener() {
        return sMoreButtonClickListener;
    }

    public static void setAddFileBtnClickedListener(View.OnClickListener listener) {
        sAddFileBtnClickedListener = listener;
    }

    public static View.OnClickListener getAddFileBtnClickedListener() {
        return sAddFileBtnClickedListener;
    }

    public static void setOnChatExpandButtonListener(View.OnClickListener listener) {
        sChatExpandButtonListener = listener;
    }

    public static View.OnClickListener getOnChatExpandButtonListener() {
        return sChatExpandButtonListener;
    }

    public static void setChatInviteCallback(InviteToChatCallback callback) {
        sChatInviteCallback = callback;
    }

    public static InviteToChatCallback getChatInviteCallback() {
        return sChatInviteCallback;
    }

    public static void setMeetInviteCallback(InviteToMeetCallback callback) {
        sMeetInviteCallback = callback;
    }

    public static InviteToMeetCallback getMeetInviteCallback() {
        return sMeetInviteCallback;
    }

    public static void setUserProfileCallback(UserProfileCallback callback) {
        sUserProfileCallback = callback;
    }

    public static UserProfileCallback getUserProfileCallback() {
        return sUserProfileCallback;
    }

    public static void setShareResourceCallbackListener(ShareResourceCallback callback) {
        sShareResourceCallback = callback;
    }

    public static ShareResourceCallback getShareResourceCallbackListener() {
        return sShareResourceCallback;
    }

    public static void setVideoMode(boolean is360pModeAsLowest) {
        sVideoMode = is360pModeAsLowest;
    }

    public static boolean getVideoMode() {
        return sVideoMode;
    }

    public static void setExternalInvite(boolean enableExternalInvite) {
        sExternalInvite = enableExternalInvite;
    }

    public static boolean getExternalInvite() {
        return sExternalInvite;
    }

    public static void setOnMessageReceivedCallback(OnMessageReceivedCallback callback) {
        sOnMessageReceivedCallback = callback;
    }

    public static OnMessageReceivedCallback getOnMessageReceivedCallback() {
        return sOnMessageReceivedCallback;
    }

    public static void setOnSendMessageCallback(OnSendMessageCallback callback) {
        sOnSendMessageCallback = callback;
    }

    public static OnSendMessageCallback getOnSendMessageCallback() {
        return sOnSendMessageCallback;
    }

    public static void setUserActionExceededCallback(UserActionExceededCallback callback) {
        sUserActionExceededCallback = callback;
    }

    public static UserActionExceededCallback getUserActionExceededCallback() {
        return sUserActionExceededCallback;
    }

    public static void setOnRequestMeetRecordingUrlCallback(OnRequestMeetRecordingUrlCallback callback) {
        sOnRequestMeetRecordingUrlCallback = callback;
    }

    public static OnRequestMeetRecordingUrlCallback getOnRequestMeetRecordingUrlCallback() {
        return sOnRequestMeetRecordingUrlCallback;
    }

    public static void setMeetTabSelectedCallback(MeetTabSelectedCallback callback) {
        sMeetTabSelectedCallback = callback;
    }

    public static MeetTabSelectedCallback getMeetTabSelectedCallback() {
        return sMeetTabSelectedCallback;
    }

    public static void setUserAvatarLongClickCallback(UserAvatarLongClickCallback callback) {
        sUserAvatarLongClickCallback = callback;
    }

    public static UserAvatarLongClickCallback getUserAvatarLongClickCallback() {
        return sUserAvatarLongClickCallback;
    }

    public static void setOnStartMeetListener(OnStartMeetListener listener) {
        sOnStartMeetListener = listener;
    }

    public static OnStartMeetListener getOnStartMeetListener() {
        return sOnStartMeetListener;
    }

    public static void setOnMeetEndListener(OnEndMeetListener listener) {
        sOnMeetEndListener = listener;
    }

    public static OnEndMeetListener getOnMeetEndListener() {
        return sOnMeetEndListener;
    }

    public static void setOnLeaveMeetFloatViewListener(OnLeaveMeetFloatViewListener listener) {
        sOnLeaveMeetFloatViewListener = listener;
    }

    public static OnLeaveMeetFloatViewListener getOnLeaveMeetFloatViewListener() {
        return sOnLeaveMeetFloatViewListener;
    }

    public static void setOnEnterMeetFloatViewListener(OnEnterMeetFloatViewListener listener) {
        sOnEnterMeetFloatViewListener = listener;
    }

    public static OnEnterMeetFloatViewListener getOnEnterMeetFloatViewListener() {
        return sOnEnterMeetFloatViewListener;
    }

    public static void setColorSettings(Bundle colorSettings) {
        sColorSettings = colorSettings;
    }

    public static Bundle getColorSettings() {
        return sColorSettings;
    }

    public static void setOnHeaderBarHeightChangedCallback(OnHeaderBarHeightChangedCallback callback) {
        sOnHeaderBarHeightChangedCallback = callback;
    }

    public static OnHeaderBarHeightChangedCallback getOnHeaderBarHeightChangedCallback() {
        return sOnHeaderBarHeightChangedCallback;
    }

    public static void setClipForceInvisible(boolean clipForceInvisible) {
        sClipForceInvisible = clipForceInvisible;
    }

    public static boolean isClipForceInvisible() {
        return sClipForceInvisible;
    }

    public static void setSilentMessageForceInvisible(boolean silentMessageForceInvisible) {
        sSilentMessageForceInvisible = silentMessageForceInvisible;
    }

    public static boolean isSilentMessageForceInvisible() {
        return sSilentMessageForceInvisible;
    }
}
