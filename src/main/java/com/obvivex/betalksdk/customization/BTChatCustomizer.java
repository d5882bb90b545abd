/*
 * Adapts the app-facing BT listener interfaces into the binder SDK's callback types and registers
 * them with the SDK's static customizers, mostly MXUICustomizer and a few with MXChatCustomizer.
 * Each private convert method turns a non-null BT listener into an anonymous SDK callback that
 * forwards every event with the same arguments, and turns null into null. Each public setter runs
 * one converter and registers the result in a single call, so no state is kept here; all settings
 * live in the SDK classes. Plain values such as booleans, Bundles and View.OnClickListener go to
 * the SDK unconverted. One converter runs the other way, wrapping an SDK swipe listener as a BT
 * one handed to the app, and the SDK's checked exception is rethrown as the BTSDKException
 * equivalent.
 */
package com.obvivex.betalksdk.customization;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.moxtra.binder.sdk.FetchWatermarkBitmapCallback;
import com.moxtra.binder.sdk.InviteToChatCallback;
import com.moxtra.binder.sdk.InviteToMeetCallback;
import com.moxtra.binder.sdk.MXException;
import com.moxtra.binder.sdk.MXMessage;
import com.moxtra.binder.sdk.MXUICustomizer;
import com.moxtra.binder.sdk.MeetTabSelectedCallback;
import com.moxtra.binder.sdk.OnBinderSettingsClickedCallback;
import com.moxtra.binder.sdk.OnEndMeetListener;
import com.moxtra.binder.sdk.OnEnterMeetFloatViewListener;
import com.moxtra.binder.sdk.OnFileSizeLimitationCheckCallback;
import com.moxtra.binder.sdk.OnHeaderBarHeightChangedCallback;
import com.moxtra.binder.sdk.OnLeaveMeetFloatViewListener;
import com.moxtra.binder.sdk.OnMessageReceivedCallback;
import com.moxtra.binder.sdk.OnRequestMeetRecordingUrlCallback;
import com.moxtra.binder.sdk.OnSendMessageCallback;
import com.moxtra.binder.sdk.OnStartMeetListener;
import com.moxtra.binder.sdk.OnSwipeActionListener;
import com.moxtra.binder.sdk.OpenChatEventListener;
import com.moxtra.binder.sdk.ShareResourceCallback;
import com.moxtra.binder.sdk.UserActionExceededCallback;
import com.moxtra.binder.sdk.UserAvatarLongClickCallback;
import com.moxtra.binder.sdk.UserProfileCallback;
import com.moxtra.sdk.MXChatCustomizer;
import com.obvivex.betalksdk.BTSDKException;

import java.util.List;

/**
 * <p>  UI customization interface in chat view scene. </p>
 */
public class BTChatCustomizer {

    /**
     * Builds an SDK OpenChatEventListener whose intentToOpenBinder hands the binder ID and the
     * same extras Bundle reference (not a copy) to the app listener.
     */
    private static OpenChatEventListener convertOpenChatEventListener(BTOpenChatEventListener btOpenChatEventListener) {
        OpenChatEventListener openChatEventListener = null;
        // Null input skips wrapping, so the method returns null instead of a wrapper that would
        // throw NullPointerException on the first event; the setter then registers that null with
        // the SDK.
        if (btOpenChatEventListener != null) {
            openChatEventListener = new OpenChatEventListener() {
                @Override
                public void intentToOpenBinder(String binderID, Bundle extra) {
                    // The anonymous class can use the parameter without a final keyword because it
                    // is never reassigned, which makes it effectively final.
                    btOpenChatEventListener.intentToOpenBinder(binderID, extra);
                }
            };
        }
        return openChatEventListener;
    }

    /**
     * Same null-to-null pattern as the other converters; onInviteToChat forwards binder ID and
     * extras one to one.
     */
    private static InviteToChatCallback convertInviteToChatCallback(BTInviteToChatCallback btInviteToChatCallback) {
        InviteToChatCallback inviteToChatCallback = null;
        if (btInviteToChatCallback != null) {
            inviteToChatCallback = new InviteToChatCallback() {
                @Override
                public void onInviteToChat(String binderId, Bundle extra) {
                    btInviteToChatCallback.onInviteToChat(binderId, extra);
                }
            };
        }
        return inviteToChatCallback;
    }

    /**
     * Forwards the meet ID, URL and extras in the order the SDK supplies them; the BT interface
     * must keep the same parameter order for the values to line up.
     */
    private static InviteToMeetCallback convertInviteToMeetCallback(BTInviteToMeetCallback btInviteToMeetCallback) {
        InviteToMeetCallback inviteToMeetCallback = null;
        if (btInviteToMeetCallback != null) {
            inviteToMeetCallback = new InviteToMeetCallback() {
                @Override
                public void onInviteToMeet(String meetId, String url, Bundle extra) {
                    btInviteToMeetCallback.onInviteToMeet(meetId, url, extra);
                }
            };
        }
        return inviteToMeetCallback;
    }

    /**
     * Forwards the user's unique ID and extras from the SDK's profile request to the app listener.
     */
    private static UserProfileCallback convertUserProfileCallback(BTUserProfileCallback btUserProfileCallback) {
        UserProfileCallback userProfileCallback = null;
        if (btUserProfileCallback != null) {
            userProfileCallback = new UserProfileCallback() {
                @Override
                public void openUserProfile(String uniqueId, Bundle extra) {
                    btUserProfileCallback.openUserProfile(uniqueId, extra);
                }
            };
        }
        return userProfileCallback;
    }

    /**
     * Both SDK outcomes, the shared resource URLs and the failure code with message, go to the
     * same app object, so one implementation must handle success and failure.
     */
    private static ShareResourceCallback convertShareResourceCallback(BTShareResourceCallback btShareResourceCallback) {
        ShareResourceCallback shareResourceCallback = null;
        if (btShareResourceCallback != null) {
            shareResourceCallback = new ShareResourceCallback() {
                @Override
                public void shareResource(String resUrl, String downloadUrl) {
                    btShareResourceCallback.shareResource(resUrl, downloadUrl);
                }

                @Override
                public void shareResourceFailed(int errorCode, String errorMessage) {
                    btShareResourceCallback.shareResourceFailed(errorCode, errorMessage);
                }
            };
        }
        return shareResourceCallback;
    }

    /**
     * Unlike the other converters, this one copies data rather than passing it through: each SDK
     * MXMessage becomes a new Message, so app code never receives the SDK message type.
     */
    private static OnMessageReceivedCallback convertOnMessageReceivedCallback(BTOnMessageReceivedCallback btOnMessageReceivedCallback){
        OnMessageReceivedCallback onMessageReceivedCallback = null;
        if(btOnMessageReceivedCallback != null){
            onMessageReceivedCallback = new OnMessageReceivedCallback() {
                @Override
                public void onMessageReceived(MXMessage mxMessage) {
                    // A fresh Message is built on every delivery, and the getters are read in the
                    // order message ID, body, binder ID, session key, sender ID, sender unique ID,
                    // which must match Message's constructor parameters.
                    Message btMessage = new Message(
                            mxMessage.getMessageId(),
                            mxMessage.getMessageBody(),
                            mxMessage.getBinderId(),
                            mxMessage.getSessionKey(),
                            mxMessage.getSenderId(),
                            mxMessage.getSenderUniqueId());
                    btOnMessageReceivedCallback.onMessageReceived(btMessage);
                }
            };
        }
        return onMessageReceivedCallback;
    }

    /**
     * Maps the SDK's (error, msg) failure arguments onto the app interface's (errorCode, errorMsg)
     * positionally, and forwards success with no data.
     */
    private static OnSendMessageCallback convertOnSendMessageCallback(BTOnSendMessageCallback btOnSendMessageCallback){
        OnSendMessageCallback onSendMessageCallback = null;
        if (null != btOnSendMessageCallback) {
            onSendMessageCallback = new OnSendMessageCallback() {
                @Override
                public void sendMessageSuccess() {
                    btOnSendMessageCallback.sendMessageSuccess();
                }

                @Override
                public void sendMessageFailed(int error, String msg) {
                    btOnSendMessageCallback.sendMessageFailed(error, msg);
                }
            };

        }
        return onSendMessageCallback;
    }

    /**
     * Covers seven limit events: meet expired, meet about to expire, meet and chat member counts,
     * storage, file size and chat history; each is forwarded with unchanged arguments, and the
     * anonymous class must override every method the SDK interface declares.
     */
    private static UserActionExceededCallback convertUserActionExceededCallback(BTUserActionExceededCallback btUserActionExceededCallback){
        UserActionExceededCallback userActionExceededCallback = null;
        if (null != btUserActionExceededCallback) {
            userActionExceededCallback = new UserActionExceededCallback() {
                @Override
                public void onMeetExpired(String meetId, long maxDuration) {
                    btUserActionExceededCallback.onMeetExpired(meetId, maxDuration);
                }

                @Override
                public void onMeetWillExpired(String meetId, long remainTime, long maxDuration) {
                    btUserActionExceededCallback.onMeetWillExpired(meetId, remainTime, maxDuration);
                }

                @Override
                public void onNumberOfMeetMemberExceeded(long max) {
                    btUserActionExceededCallback.onNumberOfMeetMemberExceeded(max);
                }

                // The chat-member and storage events carry no values, so the app learns only that
                // the limit was hit.
                @Override
                public void onNumberOfChatMemberExceeded() {
                    btUserActionExceededCallback.onNumberOfChatMemberExceeded();
                }

                @Override
                public void onStorageExceeded() {
                    btUserActionExceededCallback.onStorageExceeded();
                }

                @Override
                public void onSizeOfFileExceeded(String message, long limitation) {
                    btUserActionExceededCallback.onSizeOfFileExceeded(message, limitation);
                }

                @Override
                public void onChatHistoryExceeded(long remainTime) {
                    btUserActionExceededCallback.onChatHistoryExceeded(remainTime);
                }
            };
        }
        return userActionExceededCallback;
    }

    /**
     * Only a success hook exists on the SDK interface used here, so the app listener receives just
     * the recording URL.
     */
    private static OnRequestMeetRecordingUrlCallback convertOnRequestMeetRecordingUrlCallback(BTOnRequestMeetRecordingUrlCallback btOnRequestMeetRecordingUrlCallback){
        OnRequestMeetRecordingUrlCallback onRequestMeetRecordingUrlCallback = null;
        if (null != btOnRequestMeetRecordingUrlCallback) {
            onRequestMeetRecordingUrlCallback = new OnRequestMeetRecordingUrlCallback() {
                @Override
                public void onRequestUrlSuccess(String url) {
                    btOnRequestMeetRecordingUrlCallback.onRequestUrlSuccess(url);
                }
            };
        }
        return onRequestMeetRecordingUrlCallback;
    }

    /**
     * Runs in the reverse direction: wraps an SDK OnSwipeActionListener in a
     * BTOnSwipeActionListener, so app code can trigger swipes through a BT type while each onSwipe
     * call goes back to the SDK with the same int action type.
     */
    private static BTOnSwipeActionListener convertOnSwipeActionListener(final OnSwipeActionListener onSwipeActionListener) {
        BTOnSwipeActionListener btOnSwipeActionListener = null;
        // A null SDK listener yields null, so the app's onMeetTabSelectedCallback can receive null
        // for it.
        if (null != onSwipeActionListener) {
            btOnSwipeActionListener = new BTOnSwipeActionListener() {
                @Override
                public void onSwipe(int swipeActionType) {
                    onSwipeActionListener.onSwipe(swipeActionType);
                }
            };
        }
        return btOnSwipeActionListener;
    }

    /**
     * On tab selection the SDK supplies its own swipe listener alongside the binder ID; that
     * listener is converted before reaching the app, while deselection passes only the binder ID.
     */
    private static MeetTabSelectedCallback convertMeetTabSelectedCallback(BTMeetTabSelectedCallback btMeetTabSelectedCallback){
        MeetTabSelectedCallback meetTabSelectedCallback = null;
        if (null !=  btMeetTabSelectedCallback) {
            meetTabSelectedCallback = new MeetTabSelectedCallback() {
                @Override
                public void onMeetTabSelectedCallback(String binderID, OnSwipeActionListener onSwipeActionListener) {
                    // A new BT swipe wrapper is created on every selection event, so the app
                    // should not rely on receiving the same wrapper object across selections.
                    btMeetTabSelectedCallback.onMeetTabSelectedCallback(binderID, convertOnSwipeActionListener(onSwipeActionListener));
                }

                @Override
                public void onMeetTabUnSelectedCallback(String binderID) {
                    btMeetTabSelectedCallback.onMeetTabUnSelectedCallback(binderID);
                }
            };
        }
        return meetTabSelectedCallback;
    }

    /**
     * Forwards long clicks on a user avatar with the user's unique ID and the extras Bundle.
     */
    private static UserAvatarLongClickCallback convertUserAvatarLongClickCallback(BTUserAvatarLongClickCallback btUserAvatarLongClickCallback){
        UserAvatarLongClickCallback userAvatarLongClickCallback = null;
        if (null != btUserAvatarLongClickCallback) {
            userAvatarLongClickCallback = new UserAvatarLongClickCallback() {
                @Override
                public void onUserAvatarLongClicked(String uniqueId, Bundle extra) {
                    btUserAvatarLongClickCallback.onUserAvatarLongClicked(uniqueId, extra);
                }
            };
        }
        return userAvatarLongClickCallback;
    }

    /**
     * Start-meet results arrive either as meet ID plus meet URL on success or as an int code plus
     * message on failure, each forwarded unchanged.
     */
    private static OnStartMeetListener convertOnStartMeetListener(BTOnStartMeetListener btOnStartMeetListener){
        OnStartMeetListener onStartMeetListener = null;
        if (null != btOnStartMeetListener) {
            onStartMeetListener = new OnStartMeetListener() {
                @Override
                public void onStartMeetDone(String meetId, String meetUrl) {
                    btOnStartMeetListener.onStartMeetDone(meetId, meetUrl);
                }

                @Override
                public void onStartMeetFailed(int err, String errMsg) {
                    btOnStartMeetListener.onStartMeetFailed(err, errMsg);
                }
            };
        }
        return onStartMeetListener;
    }

    /**
     * Meet-end results follow the same shape as the start listener: meet ID on success, code and
     * message on failure.
     */
    private static OnEndMeetListener convertOnEndMeetListener(BTOnEndMeetListener btOnEndMeetListener){
        OnEndMeetListener onEndMeetListener = null;
        if (btOnEndMeetListener != null) {
            onEndMeetListener = new OnEndMeetListener() {

                @Override
                public void onMeetEnded(String meetId) {
                    btOnEndMeetListener.onMeetEnded(meetId);
                }

                @Override
                public void onMeetEndFailed(int errorCode, String errorMsg) {
                    btOnEndMeetListener.onMeetEndFailed(errorCode, errorMsg);
                }
            };
        }
        return onEndMeetListener;
    }

    /**
     * Forwards the argument-less notification for leaving the floating meet view.
     */
    private static OnLeaveMeetFloatViewListener convertOnLeaveMeetFloatViewListener(BTOnLeaveMeetFloatViewListener btOnLeaveMeetFloatViewListener){
        OnLeaveMeetFloatViewListener callback = null;
        if (btOnLeaveMeetFloatViewListener != null) {
            callback = new OnLeaveMeetFloatViewListener() {
                @Override
                public void onLeaveMeetFloatView() {
                    btOnLeaveMeetFloatViewListener.onLeaveMeetFloatView();
                }
            };
        }
        return callback;
    }

    /**
     * Forwards the argument-less notification for entering the floating meet view, mirroring the
     * leave converter above.
     */
    private static OnEnterMeetFloatViewListener convertOnEnterMeetFloatViewListener(BTOnEnterMeetFloatViewListener btOnEnterMeetFloatViewListener){
        OnEnterMeetFloatViewListener callback = null;
        if (btOnEnterMeetFloatViewListener != null) {
            callback = new OnEnterMeetFloatViewListener() {
                @Override
                public void onEnterMeetFloatView() {
                    btOnEnterMeetFloatViewListener.onEnterMeetFloatView();
                }
            };
        }
        return callback;
    }

    private static OnBinderSettingsClickedCallback convertOnBinderSettingsClickedCallback(BTOnBinderSettingsClickedCallback btOnBinderSettingsClickedCallback) {
        OnBinderSettingsClickedCallback onBinderSettingsClickedCallback = null;
        if (null != btOnBinderSettingsClickedCallback) {
            onBinderSettingsClickedCallback = new OnBinderSettingsClickedCallback() {
                @Override
                public void OnBinderSettingsClicked(String binderId) {
                    btOnBinderSettingsClickedCallback.OnBinderSettingsClicked(binderId);
                }
            };
        }
        return onBinderSettingsClickedCallback;
    }

    /**
     * Forwards two heights, the header bar alone and the header bar plus status bar, in that
     * order.
     */
    private static OnHeaderBarHeightChangedCallback convertOnHeaderBarHeightChangedCallback(BTOnHeaderBarHeightChangedCallback btOnHeaderBarHeightChangedCallback) {
        OnHeaderBarHeightChangedCallback onHeaderBarHeightChangedCallback = null;
        if (null != btOnHeaderBarHeightChangedCallback) {
            onHeaderBarHeightChangedCallback = new OnHeaderBarHeightChangedCallback() {
                @Override
                public void onHeightChanged(int headerBarHeight, int headerBarHeightWithStatusBar) {
                    btOnHeaderBarHeightChangedCallback.onHeightChanged(headerBarHeight, headerBarHeightWithStatusBar);
                }
            };
        }
        return onHeaderBarHeightChangedCallback;
    }

    /**
     * The SDK's limit and list arrive as the BT interface's exceededSize and overSizeFilenames;
     * values are passed as-is, including the same List reference, so changes the app makes to the
     * list are visible to the SDK's list object.
     */
    private static OnFileSizeLimitationCheckCallback convertFileSizeLimitationCheckCallback(BTFileSizeLimitationCheckCallback btFileSizeLimitationCheckCallback) {
        OnFileSizeLimitationCheckCallback fileSizeLimitCallback = null;
        if (null != btFileSizeLimitationCheckCallback) {
            fileSizeLimitCallback = new OnFileSizeLimitationCheckCallback() {
                @Override
                public void onUploadFilesSizeCheck(long limit, List<String> list) {
                    btFileSizeLimitationCheckCallback.onUploadFilesSizeCheck(limit, list);
                }
            };

        }
        return fileSizeLimitCallback;
    }

    /**
     * The only converter with a return value: the Bitmap produced by the app is returned straight
     * to the SDK, and a null return from the app is handed back as null.
     */
    private static FetchWatermarkBitmapCallback convertFetchWatermarkBitmapCallback(BTFetchWatermarkBitmapCallback btFetchWatermarkBitmapCallback) {
        FetchWatermarkBitmapCallback fetchWatermarkBitmapCallback = null;
        if (null != btFetchWatermarkBitmapCallback) {
            fetchWatermarkBitmapCallback = new FetchWatermarkBitmapCallback() {
                @Override
                public Bitmap fetchWatermark() {
                    return btFetchWatermarkBitmapCallback.fetchWatermark();
                }
            };
        }
        return fetchWatermarkBitmapCallback;
    }

    /**
     * The SDK signals a rejected setting with its checked OpenChatEventListenerMissed; it is
     * rethrown as BTSDKException's type so callers never catch an SDK class, but the new exception
     * carries no cause, so the SDK's message and stack trace are not kept.
     */
    public static void setForceTablet(boolean forceTablet) throws BTSDKException.OpenChatEventListenerMissed {
        try{
            MXUICustomizer.setForceTablet(forceTablet);
        }catch (MXException.OpenChatEventListenerMissed e){
            throw new BTSDKException.OpenChatEventListenerMissed();
        }
    }

    /**
     * Reads the SDK's value on every call; nothing is cached here, so it always reflects the last
     * setForceTablet the SDK accepted.
     */
    public static boolean isForceTablet() {
        return MXUICustomizer.isForceTablet();
    }

    /**
     * Passing null registers null with the SDK, because the converter returns null for null input.
     */
    public static void setOpenChatEventListener(BTOpenChatEventListener listener) {
        MXUICustomizer.setOpenChatEventListener(convertOpenChatEventListener(listener));
    }

    /**
     * View.OnClickListener is an Android platform type both layers share, so it is registered
     * without wrapping, and the getter below returns exactly the object the SDK holds.
     */
    public static void setMoreButtonClickListener(View.OnClickListener moreButtonClickListener) {
        MXUICustomizer.setMoreButtonClickListener(moreButtonClickListener);
    }

    public static View.OnClickListener getMoreButtonClickListener() {
        return MXUICustomizer.getMoreButtonClickListener();
    }

    /**
     * Converts and registers the chat-invite callback; a later call replaces the earlier
     * registration in the SDK's static state.
     */
    public static void setChatInviteCallback(BTInviteToChatCallback chatInviteCallback) {
        MXUICustomizer.setChatInviteCallback(convertInviteToChatCallback(chatInviteCallback));
    }

    public static void setMeetInviteCallback(BTInviteToMeetCallback callback) {
        MXUICustomizer.setMeetInviteCallback(convertInviteToMeetCallback(callback));
    }

    public static void setUserProfileCallback(BTUserProfileCallback callback) {
        MXUICustomizer.setUserProfileCallback(convertUserProfileCallback(callback));
    }

    /**
     * Registers the share-resource adapter whose single object receives both success and failure
     * results.
     */
    public static void setShareResourceCallbackListener(BTShareResourceCallback shareResourceCallback) {
        MXUICustomizer.setShareResourceCallbackListener(convertShareResourceCallback(shareResourceCallback));
    }

    /**
     * The add-file and expand-button listeners are platform click listeners and are forwarded
     * without conversion.
     */
    public static void setAddFileBtnClickedListener(View.OnClickListener addFileBtnClickedListener) {
        MXUICustomizer.setAddFileBtnClickedListener(addFileBtnClickedListener);
    }

    public static void setOnChatExpandButtonListener(View.OnClickListener onExpandButtonListener) {
        MXUICustomizer.setOnChatExpandButtonListener(onExpandButtonListener);
    }

    /**
     * The boolean is forwarded unchanged; its meaning is defined by MXUICustomizer.setVideoMode.
     */
    public static void setVideoMode(boolean is360pModeAsLowest) {
        MXUICustomizer.setVideoMode(is360pModeAsLowest);
    }

    public static void setExternalInvite(boolean mEnableExternalInvite) {
        MXUICustomizer.setExternalInvite(mEnableExternalInvite);
    }

    /**
     * Every incoming SDK message will be copied into a new Message before reaching the callback
     * registered here.
     */
    public static void setOnMessageReceivedCallback(BTOnMessageReceivedCallback onMessageReceivedCallback){
        MXUICustomizer.setOnMessageReceivedCallback(convertOnMessageReceivedCallback(onMessageReceivedCallback));
    }

    public static void setOnSendMessageCallback(BTOnSendMessageCallback onSendMessageCallback){
        MXUICustomizer.setOnSendMessageCallback(convertOnSendMessageCallback(onSendMessageCallback));
    }

    /**
     * Registers the seven-event limit adapter in one call.
     */
    public static void setUserActionExceededCallback(BTUserActionExceededCallback callback){
        MXUICustomizer.setUserActionExceededCallback(convertUserActionExceededCallback(callback));
    }

    public static void setOnRequestMeetRecordingUrlCallback(BTOnRequestMeetRecordingUrlCallback callback){
        MXUICustomizer.setOnRequestMeetRecordingUrlCallback(convertOnRequestMeetRecordingUrlCallback(callback));
    }

    /**
     * The registered adapter converts the SDK's swipe listener on each tab selection before the
     * app sees it.
     */
    public static void setMeetTabSelectedCallback(BTMeetTabSelectedCallback meetTabSelectedCallback){
        MXUICustomizer.setMeetTabSelectedCallback(convertMeetTabSelectedCallback(meetTabSelectedCallback));
    }

    public static void setUserAvatarLongClickCallback(BTUserAvatarLongClickCallback callback){
        MXUICustomizer.setUserAvatarLongClickCallback(convertUserAvatarLongClickCallback(callback));
    }

    /**
     * Unlike most setters, this one registers through MXChatCustomizer instead of MXUICustomizer,
     * the same class used by the text-size, edit-time, file-size and watermark setters below.
     */
    public static void setOnBinderSettingsClickedCallback(BTOnBinderSettingsClickedCallback btOnBinderSettingsClickedCallback) {
        MXChatCustomizer.setOnBinderSettingsClickedCallback(convertOnBinderSettingsClickedCallback(btOnBinderSettingsClickedCallback));
    }

    public static void setOnStartMeetListener(BTOnStartMeetListener btOnStartMeetListener){
        MXUICustomizer.setOnStartMeetListener(convertOnStartMeetListener(btOnStartMeetListener));
    }

    public static void setOnMeetEndListener(BTOnEndMeetListener endMeetListener) {
        MXUICustomizer.setOnMeetEndListener(convertOnEndMeetListener(endMeetListener));
    }

    public static void setOnLeaveMeetFloatViewListener(BTOnLeaveMeetFloatViewListener listener) {
        MXUICustomizer.setOnLeaveMeetFloatViewListener(convertOnLeaveMeetFloatViewListener(listener));
    }

    public static void setOnEnterMeetFloatViewListener(BTOnEnterMeetFloatViewListener listener) {
        MXUICustomizer.setOnEnterMeetFloatViewListener(convertOnEnterMeetFloatViewListener(listener));
    }

    /**
     * The Bundle is handed over by reference, not copied.
     */
    public static void setColorSettings(Bundle colorSettings) {
        MXUICustomizer.setColorSettings(colorSettings);
    }

    public static void setOnHeaderBarHeightChangedCallback(BTOnHeaderBarHeightChangedCallback btOnHeaderBarHeightChangedCallback) {
        MXUICustomizer.setOnHeaderBarHeightChangedCallback(convertOnHeaderBarHeightChangedCallback(btOnHeaderBarHeightChangedCallback));
    }

    public static void setClipForceInvisible(boolean mClipForceInvisible) {
        MXUICustomizer.setClipForceInvisible(mClipForceInvisible);
    }

    public static void setSilentMessageForceInvisible(boolean mSilentMessageForceInvisible) {
        MXUICustomizer.setSilentMessageForceInvisible(mSilentMessageForceInvisible);
    }


    /**
     * chat text size options: normal, large, extraLarge
     */
    public enum CustomTextSize {
        TEXTSIZE_NORMAL,
        TEXTSIZE_LARGE,
        TEXTSIZE_EXTRALARGE
    }

    public static void setCustomizeTextSize(CustomTextSize customTextSize){
        // Switching on a null enum throws NullPointerException, and with no default branch a
        // constant added to CustomTextSize without a matching case would silently change nothing.
        switch (customTextSize) {
            case TEXTSIZE_NORMAL:
                // Registration goes through MXChatCustomizer while the value comes from
                // MXUICustomizer's enum, so both SDK classes must agree on that type.
                MXChatCustomizer.setCustomizeTextSize(MXUICustomizer.CustomTextSize.TEXTSIZE_NORMAL);
                break;
            case TEXTSIZE_LARGE:
                MXChatCustomizer.setCustomizeTextSize(MXUICustomizer.CustomTextSize.TEXTSIZE_LARGE);
                break;
            case TEXTSIZE_EXTRALARGE:
                MXChatCustomizer.setCustomizeTextSize(MXUICustomizer.CustomTextSize.TEXTSIZE_EXTRALARGE);
                break;
        }
    }

    /**
     * set the time during which a text message may be edited
     *
     * @param limitTimeInSec long  the seconds of the allow modify time to edit text message
     */
    public static void setTextMessageAllowModifyTime(long limitTimeInSec) {
        // No range check is done here, so zero or negative values reach the SDK as they are.
        MXChatCustomizer.setTextMessageAllowModifyTime(limitTimeInSec);
    }

    /**
     * check upload files size
     */
    public static void setOnFileSizeLimitationCheckCallback(BTFileSizeLimitationCheckCallback mOnFileSizeLimitationCheckCallback) {
        // The converter passes the SDK's size value and file-name list through unchanged to the
        // app callback.
        MXChatCustomizer.setOnFileSizeLimitationCheckCallback(convertFileSizeLimitationCheckCallback(mOnFileSizeLimitationCheckCallback));
    }

    /**
     * fetch watermark bitmap
     */
    public static void setFetchWatermarkBitmapCallback(BTFetchWatermarkBitmapCallback mFetchWatermarkBitmapCallback) {
        // Registers through MXChatCustomizer; the Bitmap the app returns on each fetch goes
        // straight back to the SDK.
        MXChatCustomizer.setFetchWatermarkBitmapCallback(convertFetchWatermarkBitmapCallback(mFetchWatermarkBitmapCallback));
    }

}
