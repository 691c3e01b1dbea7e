/*
 * Chained setters fill BaseClient's protected fields for the create request; email and phone must
 * pass ValidationUtils first.
 */
package com.ixlera.sdk.profile.model.client;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.utils.ValidationUtils;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;

/**
 * Body of a new client record, made by the business side.
 */
public final class CreateClient extends ManageClient {

    public CreateClient setEmail(String email) throws InvalidEmailException {
        // Checked before assignment, so a rejected address throws and leaves the previous email in
        // place.
        ValidationUtils.validateEmail(email);
        this.email = email;
        return this;
    }

    public CreateClient setPhone(@Nullable String phoneNumber) throws InvalidPhoneNumberException {
        // Null skips validation and clears the phone, while a non-null number must pass the check,
        // or nothing changes.
        if (phoneNumber != null) {
            ValidationUtils.validatePhoneNumber(phoneNumber);
        }
        this.phone = phoneNumber;
        return this;
    }

    public CreateClient setCustomId(String customId) {
        this.customId = customId;
        return this;
    }

    public CreateClient setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public CreateClient setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public CreateClient setCity(String city) {
        this.city = city;
        return this;
    }
}
