package com.obvivex.betalksdk.activity;

import android.app.Activity;

/**
 * A screen that BTAccountManager registers with the Navigator; the chat UI inside it is the wrapped
 * SDK's.
 */
public class MeetRingActivity extends Activity {
}
