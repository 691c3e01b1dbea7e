/*
 * Posted to the main thread by the loading-timeout thread when a page has not finished in time. It
 * destroys the message's web view and only logs a failure's cause.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.core.utils.IxleraLh;

class StopLoadingRunnable implements Runnable {

    final LoadingTimeoutRunnable loadingTimeout;

    StopLoadingRunnable(LoadingTimeoutRunnable loadingTimeout) {
        this.loadingTimeout = loadingTimeout;
    }

    @Override
    public void run() {
        try {
            IxleraLh.logUserDebug("On webview stop loading");
            loadingTimeout.client.webView.destroy();
        } catch (Exception e) {
            IxleraLh.logUserError("Exception while stopping webview: " + e.getCause());
        }
    }
}
