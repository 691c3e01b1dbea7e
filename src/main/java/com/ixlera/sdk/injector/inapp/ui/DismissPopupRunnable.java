/*
 * Closes the manager's current popup window. Bridge callbacks post it to the UI thread because
 * they run on a background thread.
 */
package com.ixlera.sdk.injector.inapp.ui;

class DismissPopupRunnable implements Runnable {
    final JavascriptBridge bridge;

    DismissPopupRunnable(JavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.presenter.manager.popupWindow.dismiss();
    }
}
