package com.ixlera.sdk.injector.inapp.ui;

/**
 * When the message's WebView leaves the window, no message is shown any more.
 */
class WindowDetachListener implements IWebViewListener {

    final PopupPresenter presenter;

    WindowDetachListener(PopupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onWindowDetached() {
        presenter.manager.campaignShown = false;
    }
}
