/*
 * Walkthrough callbacks: told when it has loaded or failed with an ApiError, then when it is shown
 * and when it is closed.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.error.ApiError;

public interface OnWalkthroughListener {

    /**
     * Default that ignores every event; WalkthroughBroadcastReceiver starts with it.
     */
    OnWalkthroughListener NULL = new OnWalkthroughListener() {
        @Override
        public void onLoaded() {
        }

        @Override
        public void onLoadingError(ApiError apiError) {
        }

        @Override
        public void onPresented() {
        }

        @Override
        public void onClosed() {
        }
    };

    void onLoaded();

    void onLoadingError(ApiError apiError);

    void onPresented();

    void onClosed();
}
