/*
 * Password-change request body. Gson writes the new password and the device id as password and
 * deviceId.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordPayload {

    @SerializedName("password")
    private final String password;
    @SerializedName("deviceId")
    private final String deviceId;

    public ChangePasswordPayload(String password, String deviceId) {
        this.password = password;
        this.deviceId = deviceId;
    }
}
