/*
 * Holds a client uuid and turns it into a map with a single "uuid" entry.
 */
package com.ixlera.sdk.event.model;

import java.util.HashMap;

/**
 * The client an event belongs to.
 */
public final class EventClient {

    private final String uuid;

    private EventClient(String uuid) {
        this.uuid = uuid;
    }

    public static EventClient from(String uuid) {
        return new EventClient(uuid);
    }

    /**
     * Builds a new map on each call, so a caller can change it without affecting this object.
     */
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        return map;
    }
}
