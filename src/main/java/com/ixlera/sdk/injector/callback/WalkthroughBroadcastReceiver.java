/*
 * Maps the two walkthrough broadcast actions to listener calls and ignores any other action.
 */
package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when WalkthroughActivity shows and closes a walkthrough.
 */
public class WalkthroughBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_WALKTHROUGH_PRESENTED = "com.ixlera.sdk.injector.WALKTHROUGH_PRESENTED";
    public static final String ACTION_WALKTHROUGH_CLOSED = "com.ixlera.sdk.injector.WALKTHROUGH_CLOSED";

    /**
     * Starts as the no-op listener, so a broadcast that arrives before setListener does nothing.
     */
    private OnWalkthroughListener listener = OnWalkthroughListener.NULL;

    public void setListener(OnWalkthroughListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is compared first, so a null action matches neither branch.
        if (ACTION_WALKTHROUGH_PRESENTED.equals(intent.getAction())) {
            listener.onPresented();
        } else if (ACTION_WALKTHROUGH_CLOSED.equals(intent.getAction())) {
            listener.onClosed();
        }
    }
}
