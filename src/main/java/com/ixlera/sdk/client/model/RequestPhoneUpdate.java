/*
 * Phone-change request body. Gson writes the new phone and the device id as phone and deviceId.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public final class RequestPhoneUpdate {

    @SerializedName("phone")
    private final String phone;
    @SerializedName("deviceId")
    private final String deviceId;

    public RequestPhoneUpdate(String phone, String deviceId) {
        this.phone = phone;
        this.deviceId = deviceId;
    }
}
