package com.ixlera.sdk.client.model;

import java.util.HashMap;

/**
 * The personal information fields to change, by name, such as "firstName" or "city"; sent as one
 * JSON object.
 */
public final class UpdateAccountInformation extends HashMap<String, Object> {

    public UpdateAccountInformation set(String field, Object value) {
        put(field, value);
        return this;
    }
}
