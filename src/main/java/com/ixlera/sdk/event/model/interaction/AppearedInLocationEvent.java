/*
 * Builds a custom tracking event in category "client.location" that carries a latitude and a
 * longitude. The short constructor hands off to the full one. The full one rejects any reserved
 * key already in the inherited params map and then stores both coordinates.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * An Event object that stores data of the appearing in location event.
 *
 */
public final class AppearedInLocationEvent extends Event {

    private enum Params {
        LAT("lat"), LON("lon");

        final private String keyName;

        Params(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    public AppearedInLocationEvent(@NonNull String eventLabel, double lat, double lon) {
        this(eventLabel, lat, lon, null);
    }

    public AppearedInLocationEvent(@NonNull String eventLabel, double lat, double lon, @Nullable TrackerParams trackerParams) {
        super("custom", "client.location", eventLabel, trackerParams);

        // Runs before the puts, so a caller key named "lat" or "lon" is rejected instead of being
        // silently overwritten. The message shows the enum constant name, such as LAT, not the key
        // string.
        for(Params param: Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }
        params.put(Params.LAT.getKeyName(), lat);
        params.put(Params.LON.getKeyName(), lon);
    }
}
