/*
 * Adapter base class, so a subclass overrides only the callbacks it needs.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.callback.model.NotificationInfo;

/**
 * An INotificationListener that does nothing until a method is overridden.
 */
public abstract class OnNotificationListener implements INotificationListener {

    /**
     * Shared instance that ignores every callback and can be passed wherever a listener is
     * required.
     */
    public static final OnNotificationListener NULL = new OnNotificationListener() {
    };

    @Override
    public void onActionButtonClicked(NotificationInfo notificationInfo, String actionId) {
    }

    @Override
    public void onNotificationClicked(NotificationInfo notificationInfo) {
    }

    @Override
    public void onNotificationDismissed(NotificationInfo notificationInfo) {
    }

    @Override
    public void onNotificationReceived(NotificationInfo notificationInfo) {
    }
}
