/*
 * Request body carrying the email of the client to activate, under the key email.
 */
package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

public final class ActivateClient {

    @SerializedName("email") private final String email;

    public ActivateClient(String email) {
        this.email = email;
    }
}
