/*
 * Rebuilds an Event from separately supplied fields. Type, action, label and params go to the base
 * constructor, then client params and the given event time are applied through setters.
 */
package com.ixlera.sdk.event.persistence.sqllite.table;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.event.Event;

import java.util.Date;
import java.util.HashMap;

class EventWrapper extends Event {

    EventWrapper(@NonNull String type, @Nullable String action, @NonNull String label, @Nullable HashMap<String, Object> params, @NonNull HashMap<String, Object> clientParams, @NonNull Date time) {
        super(type, action, label, params);
        setClientParams(clientParams);
        setEventTime(time);
    }

}
