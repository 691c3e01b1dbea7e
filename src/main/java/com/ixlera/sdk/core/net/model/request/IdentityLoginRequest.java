/*
 * Request body for loginWithIdentity and loginWithIdentityConditional. An identity provider name,
 * API key, uuid and device id are required. A provider token, email, password, custom id,
 * agreements and attributes are each optional and stay null when not given.
 */
package com.ixlera.sdk.core.net.model.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.profile.model.client.Agreements;
import com.ixlera.sdk.profile.model.client.Attributes;

import java.util.HashMap;

public class IdentityLoginRequest {

    @SerializedName("identityProvider")
    private final String identityProvider;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    /**
     * The constructor does no validation, so any combination of these optional credential fields
     * can be sent, including none of them.
     */
    @SerializedName("identityProviderToken")
    private String identityProviderToken;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("customId")
    private String customId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, String> attributes;

    public IdentityLoginRequest(@NonNull String identityProvider,
                                @NonNull String apiKey,
                                @NonNull String uuid,
                                @NonNull String deviceId,
                                @Nullable String identityProviderToken,
                                @Nullable String email,
                                @Nullable String password,
                                @Nullable Agreements agreements,
                                @Nullable Attributes attributes,
                                @Nullable String customId) {
        this.identityProvider = identityProvider;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
        // Each null check below leaves its field at the default null, which Gson's default
        // settings omit from the body.
        if (identityProviderToken != null) {
            this.identityProviderToken = identityProviderToken;
        }
        if (email != null) {
            this.email = email;
        }
        if (password != null) {
            this.password = password;
        }
        if (customId != null) {
            this.customId = customId;
        }
        if (agreements!= null) {
            this.agreements = agreements;
        }
        // Attributes is flattened to the map from getProperties, as in the other login requests.
        if (attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
