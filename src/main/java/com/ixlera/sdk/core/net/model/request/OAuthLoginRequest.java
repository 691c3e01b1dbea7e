/*
 * Request body shared by loginWithOAuth and its no-registration variant. It carries an access
 * token, API key, uuid and device id, plus an optional custom id, agreements and attributes.
 */
package com.ixlera.sdk.core.net.model.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.profile.model.client.Agreements;
import com.ixlera.sdk.profile.model.client.Attributes;

import java.util.HashMap;

public final class OAuthLoginRequest {

    @SerializedName("accessToken")
    private final String accessToken;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    /**
     * Unlike FacebookLoginRequest, this body can carry a custom id.
     */
    @SerializedName("customId")
    private String customId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, String> attributes;

    /**
     * No null checks are made on the four leading arguments; they are stored as given.
     */
    public OAuthLoginRequest(String accessToken,
                             String apiKey,
                             String uuid,
                             String deviceId,
                             @Nullable String customId,
                             @Nullable Agreements agreements,
                             @Nullable Attributes attributes) {
        this.accessToken = accessToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
        // Null optional arguments leave their fields null. Attributes is stored as the map from
        // getProperties instead of as the Attributes object.
        if (customId != null) {
            this.customId = customId;
        }
        if (agreements != null) {
            this.agreements = agreements;
        }
        if (attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
