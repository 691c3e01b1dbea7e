/*
 * Builds the request body for updating an existing client. Setters chain over fields from
 * ManageClient plus the client id and last activity date declared here. Email and phone go through
 * ValidationUtils, and attribute keys are checked against RESERVED_KEYS, before storing, so a
 * rejected value throws and the earlier value stays in place. Fields never set keep their defaults
 * when Gson serializes the object.
 */
package com.ixlera.sdk.profile.model.client;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.core.model.Sex;
import com.ixlera.sdk.core.utils.ValidationUtils;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class UpdateClient extends ManageClient {

    /**
     * Boxed, so it stays null until setClientId is called; with Gson's default settings a null
     * field is left out of the JSON.
     */
    @SerializedName("clientId") private Long clientId;

    /**
     * Serialized under the key "lastActivityDate", which differs from the field name.
     */
    @SerializedName("lastActivityDate") private Date lastActivity;


    /**
     * Takes a primitive long that is autoboxed into the Long field, so it can set any value but
     * cannot reset the field to null.
     */
    public UpdateClient setClientId(long clientId) {
        this.clientId = clientId;
        return this;
    }

    public UpdateClient setEmail(String email) throws InvalidEmailException {
        ValidationUtils.validateEmail(email);
        this.email = email;
        return this;
    }

    /**
     * A null number skips validation and clears the phone. A non-null number must pass
     * validatePhoneNumber first, or the old value is kept.
     */
    public UpdateClient setPhone(@Nullable String phoneNumber) throws InvalidPhoneNumberException {
        if (phoneNumber != null) {
            ValidationUtils.validatePhoneNumber(phoneNumber);
        }
        this.phone = phoneNumber;
        return this;
    }

    public UpdateClient setCustomId(String customId) {
        this.customId = customId;
        return this;
    }

    public UpdateClient setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UpdateClient setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UpdateClient setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public UpdateClient setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public UpdateClient setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Accepts null to clear the birth date.
     */
    public UpdateClient setBirthDate(@Nullable Date birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public UpdateClient setCompany(String company) {
        this.company = company;
        return this;
    }

    public UpdateClient setCity(String city) {
        this.city = city;
        return this;
    }

    public UpdateClient setAddress(String address) {
        this.address = address;
        return this;
    }

    public UpdateClient setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    public UpdateClient setProvince(String province) {
        this.province = province;
        return this;
    }

    public UpdateClient setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public UpdateClient setSex(Sex sex) {
        this.sex = sex.getSex();
        return this;
    }

    public UpdateClient setAgreements(Agreements agreements) {
        this.agreements = agreements;
        return this;
    }

    /**
     * Throws IllegalArgumentException for any key that matches a reserved key without regard to
     * case; for example, a key written in upper case is refused if its lower-case form is
     * reserved. All keys are checked before the map is stored.
     */
    public UpdateClient setAttributes(Attributes attributes) {
        HashMap<String, String> hashMap = attributes.getProperties();
        Set<String> keySet = hashMap.keySet();

        for (String reservedKey : RESERVED_KEYS) {
            for (String k : keySet) {
                if (k.equalsIgnoreCase(reservedKey)) {
                    throw new IllegalArgumentException("Key name '" + k + "' is reserved key");
                }
            }
        }

        this.attributes = attributes.getProperties();
        return this;
    }

    public UpdateClient setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

}
