package com.ixlera.sdk.injector.inapp.ui;

import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.IxleraLh;

class LoadingTimeoutRunnable implements Runnable{

    final RenderWebViewClient client;

    LoadingTimeoutRunnable(RenderWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // loading starts true in PopupPresenter; setting it here again would undo a page that
        // finished before this thread began, and report a shown message as failed.
        try {
            Thread.sleep(Ixlera.settings.inAppMessaging.renderingTimeout);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        if (client.loading[0]) {
            IxleraLh.logUserDebug("On webview loading timeout");
            client.presenter.manager.campaignShown = false;

            client.presenter.manager.sendRenderFailEvent(client.presenter.isTest, client.presenter.variant, client.presenter.id, client.presenter.options.getAdditionalParameters());
            Handler stopHandler = new Handler(Looper.getMainLooper());
            stopHandler.postDelayed(new StopLoadingRunnable(this), 0);
        }
    }
}
