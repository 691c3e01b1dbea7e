package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;
import android.view.Gravity;

import com.ixlera.sdk.core.utils.IxleraLh;

/**
 * Runs on the main thread after the page has finished and the configured delay has passed. It
 * shows the popup anchored to the activity's decor view with a gravity chosen by template. It then
 * records the display for non-test messages, notifies the listener and sends the show event.
 */
class ShowPopupRunnable implements Runnable{

    final RenderWebViewClient client;

    ShowPopupRunnable(RenderWebViewClient client) {
        this.client = client;
    }

    @SuppressLint("ResourceType")
    @Override
    public void run() {
        try {
            IxleraLh.logUserDebug("Rendering popup started");
            // An unknown template never shows a window. Clearing the flag lets the next campaign
            // present, and the return skips storage, the listener and tracking.
            if (client.template.equals(InAppTemplate.UNKNOWN)) {
                client.presenter.manager.campaignShown = false;
                return;
            } else {
                switch (client.template) {
                    case BOTTOM_BAR:
                        client.presenter.manager.popupWindow.showAtLocation(client.decorView, Gravity.BOTTOM, 0, 0);
                    case TOP_BAR:
                        client.presenter.manager.popupWindow.showAtLocation(client.decorView, Gravity.TOP, 0, 0);
                    case MODAL:
                        client.presenter.manager.popupWindow.showAtLocation(client.decorView, Gravity.CENTER, 0, 0);
                    case FULLSCREEN:
                        client.presenter.manager.popupWindow.showAtLocation(client.decorView, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        break;
                }
            }
            // Only non-test messages are saved as displayed.
            if (!client.presenter.isTest) {
                client.presenter.manager.storageManager.saveInAppDisplayed(client.presenter.id);
            }

            // The listener is called before the show event is tracked.
            client.presenter.manager.inAppListener.onShown(client.presenter.data);

            client.presenter.manager.sendShowEvent(client.presenter.isTest, client.presenter.variant, client.presenter.id, client.presenter.options.getAdditionalParameters());
        } catch (Exception e) {
            IxleraLh.logUserError("Error while rendering inApp: " + e.getMessage());
            // An exception at any point clears the flag. If showing fails, the listener and show
            // event are skipped.
            client.presenter.manager.campaignShown = false;
            e.printStackTrace();
        }
    }
}
