/*
 * An event of type "custom" with an action and label chosen by the app. When params is null, the
 * event starts with an empty map.
 */
package com.ixlera.sdk.event.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class CustomEvent extends Event {

    public CustomEvent(@NonNull String action, @NonNull String label, @Nullable TrackerParams params) {
        super("custom", action, label, params);
    }
}
