/*
 * Gson-bound body of token responses; each field is filled from the JSON key named in its
 * SerializedName, and a key absent from the JSON leaves the field null, or 0 for expiration.
 */
package com.ixlera.sdk.core.net.auth.response;

import com.google.gson.annotations.SerializedName;

public class TokenInfo {
    @SerializedName("token")
    private String token;

    @SerializedName("customId")
    private String customId;

    public String getToken() {
        return token;
    }

    public String getCustomId() {
        return customId;
    }

    @SerializedName("expiration")
    private long expiration;

    @SerializedName("origin")
    private String origin;

    @SerializedName("realm")
    private String realm;


    public long getExpiration() {
        return expiration;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRealm() {
        return realm;
    }
}
