package com.ixlera.sdk.event;

import android.support.annotation.NonNull;

/**
 * Static facade over a single EventSDK, started by Ixlera.init.
 */
public abstract class Tracker {

    private static EventSDK eventSDK;

    /**
     * Initialization of the Tracker module
     */
    public static void init() {
        if (eventSDK != null) {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
        eventSDK = new EventSDK();
    }

    /**
     * Queues the event; it is sent with the next batch.
     */
    public static void send(@NonNull Event event) {
        eventSDK.sendEvent(event);
    }

    /**
     * Sends every queued event now.
     */
    public static void flush() {
        eventSDK.flush();
    }

    public static void setCustomIdentifier(String customIdentifier) {
        eventSDK.setCustomIdentifier(customIdentifier);
    }

    public static void setCustomEmail(String customEmail) {
        eventSDK.setCustomEmail(customEmail);
    }
}
