/*
 * Dispatches the two banner broadcast actions to its listener and ignores any other action.
 */
package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when BannerActivity shows and closes a banner.
 */
public class BannerBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_BANNER_PRESENTED = "com.ixlera.sdk.injector.BANNER_PRESENTED";
    public static final String ACTION_BANNER_CLOSED = "com.ixlera.sdk.injector.BANNER_CLOSED";

    /**
     * Starts as the no-op listener, so a broadcast that arrives before setListener does nothing.
     */
    private OnBannerListener listener = OnBannerListener.NULL;

    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is compared first, so a null action simply matches nothing.
        if (ACTION_BANNER_PRESENTED.equals(intent.getAction())) {
            listener.onPresented();
        } else if (ACTION_BANNER_CLOSED.equals(intent.getAction())) {
            listener.onClosed();
        }
    }
}
