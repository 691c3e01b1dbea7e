/*
 * Immutable request body of five strings that Gson writes under the same names as the fields; all
 * values are fixed at construction.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public class CreateAuthTokenPayload {

    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("clientKey")
    private final String clientKey;
    @SerializedName("clientKeyValue")
    private final String clientKeyValue;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("deviceId")
    private final String deviceId;

    /**
     * Arguments are stored as given with no checks, so a null stays null.
     */
    public CreateAuthTokenPayload(String apiKey, String clientKey, String clientKeyValue, String uuid, String deviceId) {
        this.apiKey = apiKey;
        this.clientKey = clientKey;
        this.clientKeyValue = clientKeyValue;
        this.uuid = uuid;
        this.deviceId = deviceId;
    }
}
