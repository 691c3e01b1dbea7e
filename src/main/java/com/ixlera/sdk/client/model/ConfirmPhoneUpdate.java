/*
 * Phone-confirmation request body. Gson writes the phone, its confirmation code and the device id
 * under the keys phone, confirmationCode and deviceId.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

public final class ConfirmPhoneUpdate {

    @SerializedName("phone")
    private final String phone;
    @SerializedName("confirmationCode")
    private final String confirmationCode;
    @SerializedName("deviceId")
    private final String deviceId;

    public ConfirmPhoneUpdate(String phone, String confirmationCode, String deviceId) {
        this.phone = phone;
        this.confirmationCode = confirmationCode;
        this.deviceId = deviceId;
    }
}
