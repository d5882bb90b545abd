/*
 * Wraps a single MX account manager and exposes its account operations using the SDK's own
 * BTSDKConfig types. Each instance method converts its arguments to MX types, calls the wrapped
 * manager, and converts results or callbacks back. Callers must call createInstance first, because
 * getInstance only returns the stored static instance. Both setupUser overloads run initListener
 * before linking. Loading the class registers the SDK's activities with the navigator.
 */
package com.obvivex.betalksdk;

import android.content.Context;
import android.util.Log;

import com.moxtra.binder.ui.common.Navigator;
import com.moxtra.sdk.MXAccountManager;
import com.moxtra.sdk.MXSDKConfig;
import com.moxtra.sdk.MXSDKException;
import com.obvivex.betalksdk.activity.BinderActivity;
import com.obvivex.betalksdk.activity.BinderSearchActivity;
import com.obvivex.betalksdk.activity.FileBrowserActivity;
import com.obvivex.betalksdk.activity.InviteActivity;
import com.obvivex.betalksdk.activity.LiveMeetActivity;
import com.obvivex.betalksdk.activity.MeetRingActivity;
import com.obvivex.betalksdk.activity.MultiImagePickerActivity;
import com.obvivex.betalksdk.activity.PagerActivity;
import com.obvivex.betalksdk.activity.StackActivity;
import com.obvivex.betalksdk.activity.WebClipActivity;
import com.obvivex.betalksdk.activity.WebNoteActivity;
import com.obvivex.betalksdk.customization.BTChatCustomizer;

public class BTAccountManager {
    private final static String TAG = BTAccountManager.class.getSimpleName();
    /**
     * The wrapped account manager that every public instance method delegates to; it is set once
     * by the private constructor.
     */
    private MXAccountManager mMXAccountManager;
    /**
     * Holds the instance built by the last successful createInstance call; it is null until one
     * succeeds and is replaced by each later successful call.
     */
    private static BTAccountManager mAccountManager = null;

    private BTAccountManager(MXAccountManager mxAccountManager) {
        mMXAccountManager = mxAccountManager;
    }

    /**
     * Maps the wrapper's identity type to the MX type by identity; null or any other value is
     * logged and yields null, and that null is then passed on inside the MX user info.
     */
    private MXSDKConfig.MXUserIdentityType convertIdentityType(BTSDKConfig.UserIdentityType identityType) {
        if (identityType == BTSDKConfig.UserIdentityType.IdentityUniqueId) {
            return MXSDKConfig.MXUserIdentityType.IdentityUniqueId;
        } else if (identityType == BTSDKConfig.UserIdentityType.IdentityTypeSSOAccessToken) {
            return MXSDKConfig.MXUserIdentityType.IdentityTypeSSOAccessToken;
        } else {
            Log.e(TAG, "Unsupported identityType: " + identityType);
        }

        return null;
    }

    /**
     * The userInfo argument must be non-null, because its fields are read directly.
     */
    private MXSDKConfig.MXUserInfo convertUserInfo(BTSDKConfig.UserInfo userInfo) {
        return new MXSDKConfig.MXUserInfo(userInfo.userIdentity, convertIdentityType(userInfo.identityType));
    }

    /**
     * Copies the names and avatar path through the constructor and then sets the bitmap
     * separately, so a profile built with a bitmap keeps it alongside a null path.
     */
    private MXSDKConfig.MXProfileInfo convertProfileInfo(BTSDKConfig.ProfileInfo profileInfo) {
        MXSDKConfig.MXProfileInfo toProfileInfo = new MXSDKConfig.MXProfileInfo(profileInfo.firstName, profileInfo.lastName, profileInfo.avatarPath);
        toProfileInfo.avatarBitmap = profileInfo.avatarBitmap;
        return toProfileInfo;
    }

    /**
     * The reverse mapping, used when MX results come back; an unmatched value is logged and
     * returns null.
     */
    private BTSDKConfig.UserIdentityType convertIdentityType(MXSDKConfig.MXUserIdentityType identityType) {
        if (identityType == MXSDKConfig.MXUserIdentityType.IdentityUniqueId) {
            return BTSDKConfig.UserIdentityType.IdentityUniqueId;
        } else if (identityType == MXSDKConfig.MXUserIdentityType.IdentityTypeSSOAccessToken) {
            return BTSDKConfig.UserIdentityType.IdentityTypeSSOAccessToken;
        } else {
            Log.e(TAG, "Unsupported identityType: " + identityType);
        }

        return null;
    }

    private BTSDKConfig.UserInfo convertUserInfo(MXSDKConfig.MXUserInfo userInfo) {
        return new BTSDKConfig.UserInfo(userInfo.userIdentity, convertIdentityType(userInfo.identityType));
    }

    private BTSDKConfig.ProfileInfo convertProfileInfo(MXSDKConfig.MXProfileInfo profileInfo) {
        BTSDKConfig.ProfileInfo toProfileInfo = new BTSDKConfig.ProfileInfo(profileInfo.firstName, profileInfo.lastName, profileInfo.avatarPath);
        toProfileInfo.avatarBitmap = profileInfo.avatarBitmap;
        return toProfileInfo;
    }

    public interface AccountLinkListener {
        void onLinkAccountDone(boolean bSuccess);
    }

    /**
     * Resets the chat hooks through initListener before linking, then forwards the converted user
     * and profile along with the timeout; the adapter drops the result when listener is null.
     */
    public void setupUser(BTSDKConfig.UserInfo userInfo, BTSDKConfig.ProfileInfo profile, String orgId, String deviceToken, final AccountLinkListener listener, int timeOutSeconds) {
        initListener();
        mMXAccountManager.setupUser(convertUserInfo(userInfo), convertProfileInfo(profile), orgId, deviceToken, new MXAccountManager.MXAccountLinkListener() {
            @Override
            public void onLinkAccountDone(boolean bSuccess) {
                if (listener != null) {
                    listener.onLinkAccountDone(bSuccess);
                }
            }
        }, timeOutSeconds);
    }

    /**
     * Same flow as the timed overload, but no timeout argument is passed to the MX call.
     */
    public void setupUser(BTSDKConfig.UserInfo userInfo, BTSDKConfig.ProfileInfo profile, String orgId, String deviceToken, final AccountLinkListener listener) {
        initListener();
        mMXAccountManager.setupUser(convertUserInfo(userInfo), convertProfileInfo(profile), orgId, deviceToken, new MXAccountManager.MXAccountLinkListener() {
            @Override
            public void onLinkAccountDone(boolean bSuccess) {
                if (listener != null) {
                    listener.onLinkAccountDone(bSuccess);
                }
            }
        });
    }

    public interface AccountUnlinkListener {
        void onUnlinkAccountDone(BTSDKConfig.UserInfo userInfo);
    }

    /**
     * Clears any open-chat listener and switches push delivery to long connection; because
     * setupUser runs this first, a listener set before linking has to be set again afterwards if
     * it is needed.
     */
    private void initListener() {
        BTChatCustomizer.setOpenChatEventListener(null);
        BTChatManager.getInstance().setRemoteNotificationType(BTChatManager.PushNotificationType.LONG_CONNECTION);
    }

    public interface AccountInitializeListener {
        void onInitializeAccountDone(boolean bSuccess);
    }

    public void updateDeviceToken(String deviceToken) {
        mMXAccountManager.updateDeviceToken(deviceToken);
    }

    public boolean updateUserProfile(BTSDKConfig.ProfileInfo profile) {
        return mMXAccountManager.updateUserProfile(convertProfileInfo(profile));
    }

    /**
     * Converts the unlinked user's MX info back to the wrapper type before handing it to listener;
     * nothing is reported when listener is null.
     */
    public void unlinkAccount(final AccountUnlinkListener listener) {
        mMXAccountManager.unlinkAccount(new MXAccountManager.MXAccountUnlinkListener() {
            @Override
            public void onUnlinkAccountDone(MXSDKConfig.MXUserInfo userInfo) {
                if (listener != null)
                    listener.onUnlinkAccountDone(convertUserInfo(userInfo));
            }
        });
    }

    public boolean isLinked() {
        return mMXAccountManager.isLinked();
    }

    public boolean isInitialized() {
        return mMXAccountManager.isInitialized();
    }

    /**
     * Builds a fresh Account by copying each MX field one by one and converting the identity type;
     * an unsupported type ends up as null.
     */
    public BTSDKConfig.Account getUserInfo() {
        BTSDKConfig.Account account = new BTSDKConfig.Account();
        MXSDKConfig.MXAccount mxAccount = mMXAccountManager.getUserInfo();
        account.firstName = mxAccount.firstName;
        account.lastName = mxAccount.lastName;
        account.identityType = convertIdentityType(mxAccount.identityType);
        account.isLinked = mxAccount.isLinked;
        account.userAvatarPath = mxAccount.userAvatarPath;
        account.userIdentity = mxAccount.userIdentity;

        return account;
    }

    public String getMyUserID() {
        return mMXAccountManager.getMyUserID();
    }

    public String getMyToken() {
        return mMXAccountManager.getMyToken();
    }

    /**
     * Runs BTSDKConstant.init with isOfficial first, then builds the instance the same way as the
     * four-argument overload.
     */
    @Deprecated
    public static BTAccountManager createInstance(Context context, String clientId, String clientSecret, boolean isSandBox, boolean isOfficial) throws BTSDKException.InvalidParameter {
        try {
            BTSDKConstant.getInstance().init(isOfficial);
            mAccountManager = new BTAccountManager(MXAccountManager.createInstance(context, clientId, clientSecret, isSandBox));
        } catch (MXSDKException.InvalidParameter e) {
            throw new BTSDKException.InvalidParameter();
        }

        return mAccountManager;
    }

    public static BTAccountManager createInstance(Context context, String clientId, String clientSecret, boolean isSandBox) throws BTSDKException.InvalidParameter {
        // If the MX creation throws, the assignment is skipped, so mAccountManager keeps its
        // earlier value; the MX exception is then rethrown as the wrapper's InvalidParameter.
        try {
            mAccountManager = new BTAccountManager(MXAccountManager.createInstance(context, clientId, clientSecret, isSandBox));
        } catch (MXSDKException.InvalidParameter e) {
            throw new BTSDKException.InvalidParameter();
        }

        return mAccountManager;
    }

    /**
     * Returns what the last successful createInstance stored, or null if none has run.
     */
    public static BTAccountManager getInstance() {
        return mAccountManager;
    }

    // Registers the SDK's activities with the binder navigator
    static {
        // Runs once, when the class is first initialized (for example on the first createInstance
        // or getInstance call), and binds keys 0 through 10 in this order.
        Navigator.putActivity(0, BinderActivity.class);
        Navigator.putActivity(1, BinderSearchActivity.class);
        Navigator.putActivity(2, FileBrowserActivity.class);
        Navigator.putActivity(3, InviteActivity.class);
        Navigator.putActivity(4, LiveMeetActivity.class);
        Navigator.putActivity(5, MeetRingActivity.class);
        Navigator.putActivity(6, MultiImagePickerActivity.class);
        Navigator.putActivity(7, PagerActivity.class);
        Navigator.putActivity(8, StackActivity.class);
        Navigator.putActivity(9, WebClipActivity.class);
        Navigator.putActivity(10, WebNoteActivity.class);
    }

}
