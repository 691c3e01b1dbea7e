/*
 * Callbacks for notifications the SDK posts. Each receives the notification's NotificationInfo,
 * and the action-button callback also receives the button's id.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.callback.model.NotificationInfo;

public interface INotificationListener {

    void onActionButtonClicked(NotificationInfo notificationInfo, String actionId);

    void onNotificationClicked(NotificationInfo notificationInfo);

    void onNotificationDismissed(NotificationInfo notificationInfo);

    void onNotificationReceived(NotificationInfo notificationInfo);
}
