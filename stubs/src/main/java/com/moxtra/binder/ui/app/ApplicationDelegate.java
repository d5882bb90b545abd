// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.ui.app;

import android.content.Context;
import android.content.Intent;

/** Holds the context given at MXAccountManager.createInstance and starts the push service. */
public class ApplicationDelegate {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    /** Starts the named long-connection service; a null name has nothing to start. */
    public static void startRemoteService(Context context, String className) {
        if (className != null) {
            context.startService(new Intent().setClassName(context, className));
        }
    }
}
