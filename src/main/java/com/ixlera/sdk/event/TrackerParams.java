/*
 * Immutable set of event parameters. The Builder collects key-value pairs and skips null keys.
 * build and getParams each take a shallow copy of the map, so neither the builder nor an event
 * holding the map can change a built instance.
 */
package com.ixlera.sdk.event;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom parameters of an event, built with TrackerParams.Builder.
 */
public final class TrackerParams {

    private final HashMap<String, Object> params;

    private TrackerParams(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Returns a fresh copy on each call; Event stores it and may add entries to it.
     */
    HashMap<String, Object> getParams() {
        return new HashMap<>(params);
    }

    public static final class Builder {

        private final HashMap<String, Object> params = new HashMap<>();

        /**
         * A null key is ignored.
         */
        public Builder add(@Nullable String key, Object value) {
            if (key != null) {
                // A repeated key replaces the earlier value, and null values are kept.
                params.put(key, value);
            }
            return this;
        }

        public Builder addAll(@Nullable Map<String, Object> values) {
            if (values != null) {
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    // Goes through add, so null keys in the given map are skipped as well.
                    add(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public TrackerParams build() {
            // Copied so that later calls to add on the builder do not change this TrackerParams.
            return new TrackerParams(new HashMap<>(params));
        }
    }
}
