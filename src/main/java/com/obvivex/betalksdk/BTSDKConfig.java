/*
 * Groups the plain value types the SDK exchanges with callers: user identity, profile, linked
 * account, client credentials, notification message, contact and invitee. Their fields are public
 * and mutable. BTAccountManager copies user, profile and account values to and from their MX
 * equivalents.
 */
package com.obvivex.betalksdk;

import android.graphics.Bitmap;
import android.net.Uri;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BTSDKConfig {
    private static Logger logger = LoggerFactory.getLogger(BTSDKConfig.class);

    public static class UserInfo {
		public String userIdentity;
		public UserIdentityType identityType;

		public UserInfo(String userIdentity, UserIdentityType identityType) {
			this.userIdentity = userIdentity;
			this.identityType = identityType;
		}

        @Override
        public String toString() {
            return "identityType=(" + identityType + ") "
                   + "identityId=(" + userIdentity + ")";
        }
	}

	public static class ProfileInfo {
		public String firstName;
		public String lastName;
		public String avatarPath;
        public Bitmap avatarBitmap;

		/**
		 * This constructor leaves avatarBitmap null, while the other one leaves avatarPath null;
		 * toString prints only the path in either case.
		 */
		public ProfileInfo(String firstName, String lastName, String avatarPath) {
			this.firstName = firstName;
			this.lastName = lastName;
			this.avatarPath = avatarPath;
		}

        public ProfileInfo(String firstName, String lastName, Bitmap avatarBitmap) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.avatarBitmap = avatarBitmap;
        }

        @Override
        public String toString() {
            return "user name=(" + this.firstName + ":" + this.lastName + ") avatarPath=" + this.avatarPath;
        }
	}

	public static class Account {
		public String userIdentity;
		public UserIdentityType identityType;
		public boolean isLinked;
		public String firstName;
		public String lastName;
		public String userAvatarPath;

		/**
		 * Treats two accounts as equal when their identity strings match (two nulls count as a
		 * match) and their identity types are the same; the linked flag, names and avatar are
		 * ignored. For example, two accounts with a null identity and IdentityUniqueId compare
		 * equal even if only one of them is linked.
		 */
		public boolean equals(Account acct) {
			if(acct == null) {
				return false;
			}

            boolean sameIdentity = acct.userIdentity == null ? this.userIdentity == null : acct.userIdentity.equals(this.userIdentity);
            if (sameIdentity && acct.identityType == this.identityType) {
                return true;
            }

            return false;
        }

        @Override
        public String toString() {
            return "[identity=(" + userIdentity + ") type=(" + identityType + ") linked=" + isLinked + " (firstName=" + firstName + " lastName=" + lastName + " avatar=" + userAvatarPath + ")]";
        }

	}

	/**
	 * Package-private holder for the app's client id, secret and sandbox flag; the no-argument
	 * constructor leaves these null and false.
	 */
	static class ClientAppInfo {
		public String clientId;
		public String clientSecret;
		public boolean isSandBox;

        public ClientAppInfo() {}

        public ClientAppInfo(String clientId, String clientSecret, boolean isSandBox) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.isSandBox = isSandBox;
        }
    }

	public enum UserIdentityType {
		IdentityUniqueId,
		IdentityTypeSSOAccessToken
	}

	public static class NotificationMessage {
		public String message;
		public Uri sound;
		public boolean handled;
	}

	public static class Contact {
		public String userId;
		public String phoneNumber;
		public String email;
	}

	public static class Invitee {
		public String userIdentity;
		public UserIdentityType identityType;
	}
}
