package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.core.utils.IxleraLog;

class StopLoadingRunnable implements Runnable {

    final LoadingTimeoutRunnable loadingTimeout;

    StopLoadingRunnable(LoadingTimeoutRunnable loadingTimeout) {
        this.loadingTimeout = loadingTimeout;
    }

    @Override
    public void run() {
        try {
            IxleraLog.debug("On webview stop loading");
            loadingTimeout.client.webView.destroy();
        } catch (Exception e) {
            IxleraLog.error("Exception while stopping webview: " + e.getCause());
        }
    }
}
