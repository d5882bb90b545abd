// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

public interface OnSwipeActionListener {
    void onSwipe(int swipeActionType);
}
