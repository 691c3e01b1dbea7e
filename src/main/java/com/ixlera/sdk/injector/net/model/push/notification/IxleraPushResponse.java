package com.ixlera.sdk.injector.net.model.push.notification;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A push that was sent to the client, as its data map.
 */
public class IxleraPushResponse {

    @SerializedName("data")
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
