/*
 * Sign-in request body holding only an API key, which Gson writes as apiKey.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class SignInProfilePayload {

    @SerializedName("apiKey")
    private final String apiKey;

    public SignInProfilePayload(@NonNull String apiKey) {
        this.apiKey = apiKey;
    }
}
