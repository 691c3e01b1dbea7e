package com.ixlera.sdk.profile.model.client;

import java.util.HashMap;

/**
 * The client's custom attributes, as names and values.
 */
public class Attributes {

    private final HashMap<String, String> properties = new HashMap<>();

    public Attributes put(String key, String value) {
        properties.put(key, value);
        return this;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }
}
