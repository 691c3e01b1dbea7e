/*
 * Gson target for the token refresh reply. It maps the token field to jwtAuthToken, which stays
 * null when the field is absent.
 */
package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

public class AuthTokenRefreshResponse {

    @SerializedName("token")
    private String jwtAuthToken;

    public String getJwtAuthToken() {
        return jwtAuthToken;
    }

}
