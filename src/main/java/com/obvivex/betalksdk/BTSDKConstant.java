/*
 * Lazily creates a single shared instance on the first getInstance call, checking for null both
 * before and inside a lock on the class.
 */
package com.obvivex.betalksdk;

public class BTSDKConstant {
    private static BTSDKConstant INSTANCE = null;

    public static BTSDKConstant getInstance() {
        if (INSTANCE == null) {
            synchronized (BTSDKConstant.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BTSDKConstant();
                }
            }
        }
        return INSTANCE;
    }

    public void init(boolean isOfficial) {
    }
}
