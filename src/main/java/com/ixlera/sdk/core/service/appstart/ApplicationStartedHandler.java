package com.ixlera.sdk.core.service.appstart;

import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Queues one application-started event through the Tracker when the SDK starts; the event worker
 * sends it on its own and tells this handler once the server took it.
 */
public class ApplicationStartedHandler {

    private static ApplicationStartedHandler instance;

    /**
     * A named class, since the worker rebuilds queued events by class name.
     */
    static final class ApplicationStartedEvent extends Event {

        ApplicationStartedEvent() {
            super("application-started", "client.applicationStarted", null, (TrackerParams) null);
        }
    }

    private ApplicationStartedHandler() {
    }

    public static ApplicationStartedHandler getInstance() {
        if (instance == null) {
            instance = new ApplicationStartedHandler();
        }
        return instance;
    }

    public void onApplicationStarted() {
        Tracker.send(new ApplicationStartedEvent());
    }

    public void onApplicationStartedSent() {
        IxleraLh.logUserDebug("Application start reported");
    }
}
