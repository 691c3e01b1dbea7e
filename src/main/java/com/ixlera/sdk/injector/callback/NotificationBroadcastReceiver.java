/*
 * Both roles use the same action names and the same JSON extra, and whether listener is set
 * decides which role an instance plays. The instance without a listener acts on a tap and re-sends
 * the action, with the same JSON, as a local broadcast. The instance with a listener decodes that
 * JSON with the shared Gson and calls the listener.
 */
package com.ixlera.sdk.injector.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.injector.callback.model.NotificationInfo;

/**
 * Receives a posted notification's tap and dismissal. The instance the system starts (declared in
 * the manifest) opens the notification's link, or the app, on a tap and hands the event on locally;
 * the instance that InjectorSDK registers tells its listener.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_CLICKED = "com.ixlera.sdk.injector.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.ixlera.sdk.injector.NOTIFICATION_DISMISSED";
    /**
     * Holds the NotificationInfo as JSON text, which readInfo decodes.
     */
    public static final String EXTRA_NOTIFICATION = "notification";

    private INotificationListener listener;

    public void setListener(INotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean clicked = ACTION_NOTIFICATION_CLICKED.equals(intent.getAction());
        // A null listener marks the instance the system started.
        if (listener == null) {
            if (clicked) {
                NotificationInfo info = readInfo(intent);
                // A url in the info opens a VIEW intent. Without one, the app's launch intent is
                // used, and that can be null.
                Intent open = info.getUrl() != null
                        ? new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()))
                        : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (open != null) {
                    // NEW_TASK is needed because a receiver's context is not an activity.
                    context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
            // Sent for a dismissal as well as a tap. It carries only the action and the raw JSON,
            // so the listener instance decodes it the same way.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(intent.getAction())
                    .putExtra(EXTRA_NOTIFICATION, intent.getStringExtra(EXTRA_NOTIFICATION)));
        } else if (clicked) {
            listener.onNotificationClicked(readInfo(intent));
        } else if (ACTION_NOTIFICATION_DISMISSED.equals(intent.getAction())) {
            listener.onNotificationDismissed(readInfo(intent));
        }
    }

    /**
     * Decodes the extra's JSON into NotificationInfo with ServiceConfig's Gson.
     */
    private static NotificationInfo readInfo(Intent intent) {
        return ServiceConfig.getInstance().getGson().fromJson(intent.getStringExtra(EXTRA_NOTIFICATION), NotificationInfo.class);
    }
}
