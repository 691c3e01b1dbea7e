/*
 * Name and description pair that Gson fills from JSON; either getter returns null when its key is
 * missing.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * POJO that represents metrics data
 */
public final class MetricData {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
