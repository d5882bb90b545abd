package com.obvivex.betalksdk.customization;

import android.os.Bundle;

/**
 * <p>  callback method of Click related buttons in chat view scene </p>
 * @see BTChatCustomizer#setOpenChatEventListener(BTOpenChatEventListener)
 */
public interface BTOpenChatEventListener {
    /**
     * extra keys
     */
    String EXTRA_TARGET_VIEW_INDEX = "@BETALK_BINDER_TARGET_VIEW@";
    /**
     * These strings are keys for the extra Bundle. Readers must use them exactly, so changing a
     * value breaks any code that looks up the old key.
     */
    String EXTRA_TARGET_BINDER_ID = "@BETALK_BINDER_TARGET_BINDER_ID@";
    String EXTRA_TARGET_TODO_SEQUENCE = "@BETALK_BINDER_TARGET_TODO_SEQUENCE@";
    String EXTRA_TARGET_FEED_SEQUENCE = "@BETALK_BINDER_FEED_SEQUENCE@";

    /**
     * open chat binder for the given binder ID and extras.
     *
     * @param binderID For the open binder ID
     * @param extra For the open binder extra info
     *
     */
    void intentToOpenBinder(String binderID, Bundle extra);


}
