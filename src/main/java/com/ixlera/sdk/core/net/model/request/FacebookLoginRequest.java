/*
 * Request body shared by loginWithFacebook and its no-registration variant. It carries a Facebook
 * token, API key, uuid and device id, plus optional agreements and attributes.
 */
package com.ixlera.sdk.core.net.model.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.profile.model.client.Agreements;
import com.ixlera.sdk.profile.model.client.Attributes;

import java.util.HashMap;

public final class FacebookLoginRequest {

    @SerializedName("facebookToken")
    private final String facebookToken;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("agreements")
    private Agreements agreements;

    /**
     * Holds the map returned by Attributes.getProperties rather than the Attributes object, so
     * attributes are serialized as a map of string keys to string values.
     */
    @SerializedName("attributes")
    private HashMap<String, String> attributes;

    public FacebookLoginRequest(String facebookToken,
                                String apiKey,
                                String uuid,
                                String deviceId,
                                @Nullable Agreements agreements,
                                @Nullable Attributes attributes) {
        this.facebookToken = facebookToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
        // A null argument leaves the field null; with Gson's default settings, null fields are
        // left out of the serialized body.
        if (agreements != null) {
            this.agreements = agreements;
        }
        if (attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
