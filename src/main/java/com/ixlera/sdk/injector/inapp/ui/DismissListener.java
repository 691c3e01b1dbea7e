/*
 * Runs on every dismissal of the popup window, however it was closed. It clears the manager's
 * shown flag so a later campaign can be presented, then passes the message data to the in-app
 * listener.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.widget.PopupWindow;

import com.ixlera.sdk.core.utils.IxleraLh;

class DismissListener implements PopupWindow.OnDismissListener {

    final PopupPresenter presenter;

    DismissListener(PopupPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onDismiss() {
        IxleraLh.logUserDebug("On inApp Dismissed");
        presenter.manager.campaignShown = false;
        presenter.manager.inAppListener.onDismissed(presenter.data);
    }
}
