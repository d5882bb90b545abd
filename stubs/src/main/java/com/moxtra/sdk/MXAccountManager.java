// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.moxtra.binder.ui.app.ApplicationDelegate;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One account manager for the process. Sign-in is plain: any non-empty identity with a type links.
 * Users keep the id made at their first link and the last profile they linked with.
 */
public class MXAccountManager {
    public interface MXAccountLinkListener {
        void onLinkAccountDone(boolean bSuccess);
    }

    public interface MXAccountUnlinkListener {
        void onUnlinkAccountDone(MXSDKConfig.MXUserInfo userInfo);
    }

    private static MXAccountManager sInstance;
    private static final Map<String, String> USER_IDS = new HashMap<>();
    private static final Map<String, MXSDKConfig.MXProfileInfo> PROFILES = new HashMap<>();

    private MXSDKConfig.MXUserInfo mUser;
    private String mToken;

    public static MXAccountManager createInstance(Context context, String clientId, String clientSecret, boolean isSandBox)
            throws MXSDKException.InvalidParameter {
        if (context == null || TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            throw new MXSDKException.InvalidParameter();
        }
        ApplicationDelegate.setContext(context);
        if (sInstance == null) {
            sInstance = new MXAccountManager();
        }
        return sInstance;
    }

    /** The unique id of the linked user, or null. */
    static String linkedUser() {
        return sInstance == null || sInstance.mUser == null ? null : sInstance.mUser.userIdentity;
    }

    static String userIdOf(String uniqueId) {
        return USER_IDS.computeIfAbsent(uniqueId, id -> UUID.randomUUID().toString());
    }

    static MXSDKConfig.MXProfileInfo profileOf(String uniqueId) {
        return PROFILES.get(uniqueId);
    }

    public void setupUser(MXSDKConfig.MXUserInfo userInfo, MXSDKConfig.MXProfileInfo profile, String orgId, String deviceToken,
                          MXAccountLinkListener listener, int timeOutSeconds) {
        setupUser(userInfo, profile, orgId, deviceToken, listener);
    }

    public void setupUser(MXSDKConfig.MXUserInfo userInfo, MXSDKConfig.MXProfileInfo profile, String orgId, String deviceToken,
                          MXAccountLinkListener listener) {
        boolean linked = userInfo != null && !TextUtils.isEmpty(userInfo.userIdentity) && userInfo.identityType != null;
        if (linked) {
            mUser = userInfo;
            mToken = UUID.randomUUID().toString();
            if (profile != null) {
                PROFILES.put(userInfo.userIdentity, profile);
            }
        }
        if (listener != null) {
            listener.onLinkAccountDone(linked);
        }
    }

    /** The stand-in sends no pushes, so it keeps no device token. */
    public void updateDeviceToken(String deviceToken) {
    }

    public boolean updateUserProfile(MXSDKConfig.MXProfileInfo profile) {
        if (mUser == null) {
            return false;
        }
        PROFILES.put(mUser.userIdentity, profile);
        return true;
    }

    /** Hands on the unlinked user; with nobody linked, a user info with no identity and no type. */
    public void unlinkAccount(MXAccountUnlinkListener listener) {
        MXSDKConfig.MXUserInfo user = mUser != null ? mUser : new MXSDKConfig.MXUserInfo(null, null);
        mUser = null;
        mToken = null;
        if (listener != null) {
            listener.onUnlinkAccountDone(user);
        }
    }

    public boolean isLinked() {
        return mUser != null;
    }

    public boolean isInitialized() {
        return ApplicationDelegate.getContext() != null;
    }

    public MXSDKConfig.MXAccount getUserInfo() {
        MXSDKConfig.MXAccount account = new MXSDKConfig.MXAccount();
        account.isLinked = mUser != null;
        if (mUser != null) {
            account.userIdentity = mUser.userIdentity;
            account.identityType = mUser.identityType;
            MXSDKConfig.MXProfileInfo profile = profileOf(mUser.userIdentity);
            if (profile != null) {
                account.firstName = profile.firstName;
                account.lastName = profile.lastName;
                account.userAvatarPath = profile.avatarPath;
            }
        }
        return account;
    }

    public String getMyUserID() {
        return mUser == null ? null : userIdOf(mUser.userIdentity);
    }

    public String getMyToken() {
        return mToken;
    }
}
