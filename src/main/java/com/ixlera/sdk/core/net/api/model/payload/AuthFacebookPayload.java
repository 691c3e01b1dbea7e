/*
 * Immutable request body for the Facebook login call. Gson writes each field under the name in its
 * SerializedName annotation. The fields are set only in the constructor and have no getters.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;

public final class AuthFacebookPayload {

    @SerializedName("facebookToken")
    private final String facebookToken;
    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("deviceId")
    private final String deviceId;

    public AuthFacebookPayload(String facebookToken, String apiKey, String uuid, String deviceId) {
        this.facebookToken = facebookToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
    }
}
