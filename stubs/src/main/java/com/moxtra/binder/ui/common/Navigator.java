// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.ui.common;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens that the host registers by index; the stand-in opens them through it: the chat at 0,
 * global search at 1, the live meet at 4.
 */
public class Navigator {
    public static final String EXTRA_BINDER_ID = "binder_id";
    public static final String EXTRA_MEET_ID = "meet_id";

    private static final Map<Integer, Class<?>> ACTIVITIES = new HashMap<>();

    public static void putActivity(int index, Class<?> activityClass) {
        ACTIVITIES.put(index, activityClass);
    }

    public static Class<?> getActivity(int index) {
        return ACTIVITIES.get(index);
    }

    public static Intent intentFor(Context context, int index) {
        return new Intent(context, getActivity(index));
    }
}
