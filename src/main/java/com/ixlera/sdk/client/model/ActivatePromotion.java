/*
 * Immutable key/value pair that Gson serializes under the names "key" and "value", both set once
 * by the constructor.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public final class ActivatePromotion {

    @SerializedName("key")
    private final String key;
    @SerializedName("value")
    private final String value;

    public ActivatePromotion(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
