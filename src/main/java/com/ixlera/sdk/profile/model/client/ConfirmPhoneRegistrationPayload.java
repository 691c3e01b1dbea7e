/*
 * Request body for confirmPhoneRegistration: the phone number and its confirmation code, written
 * under the keys phone and code.
 */
package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

public final class ConfirmPhoneRegistrationPayload {

    @SerializedName("phone") private final String phone;
    @SerializedName("code") private final String code;

    public ConfirmPhoneRegistrationPayload(String phoneNumber, String confirmationCode) {
        this.phone = phoneNumber;
        this.code = confirmationCode;
    }
}
