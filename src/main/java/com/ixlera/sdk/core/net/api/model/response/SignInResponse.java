/*
 * Sign-in reply. Gson fills authToken from the JSON field named token.
 */
package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("token")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

}
