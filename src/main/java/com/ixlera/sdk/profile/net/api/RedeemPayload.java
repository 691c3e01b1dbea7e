/*
 * Gson body for the redeem-promotion POST, holding a promotion code plus a client key and value,
 * the same pair the promotion lookups put in the path. It has no getters, so only serialization
 * reads the fields.
 */
package com.ixlera.sdk.profile.net.api;

import com.google.gson.annotations.SerializedName;

public class RedeemPayload {
    @SerializedName("code")
    private final String code;
    @SerializedName("clientKey")
    private final String clientKey;
    @SerializedName("clientKeyValue")
    private final String clientKeyValue;

    public RedeemPayload(String code, String clientKey, String clientKeyValue) {
        this.code = code;
        this.clientKey = clientKey;
        this.clientKeyValue = clientKeyValue;
    }
}
