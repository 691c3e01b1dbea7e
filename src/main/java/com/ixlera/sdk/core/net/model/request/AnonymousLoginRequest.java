/*
 * Immutable request body for loginAnonymously, carrying an API key, a uuid and an optional device
 * id under the keys given by SerializedName.
 */
package com.ixlera.sdk.core.net.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AnonymousLoginRequest {

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    /**
     * May be null here, unlike the device id of IdentityLoginRequest, which is marked NonNull.
     */
    @SerializedName("deviceId")
    private final String deviceId;

    public AnonymousLoginRequest(@NonNull String apiKey, @NonNull String uuid, @Nullable String deviceId) {
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
    }

}
