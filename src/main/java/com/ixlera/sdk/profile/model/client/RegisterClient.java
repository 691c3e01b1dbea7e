/*
 * Builds the request body for registering a client. Each setter writes one field and returns the
 * same instance, so calls can be chained. Only the password field is declared here; the other
 * fields come from BaseClient, and Gson writes all of them under their @SerializedName keys. Email
 * and phone pass through ValidationUtils, and attribute keys are checked against RESERVED_KEYS,
 * before anything is stored. A rejected value therefore throws and leaves the field as it was.
 */
package com.ixlera.sdk.profile.model.client;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.core.model.Sex;
import com.ixlera.sdk.core.utils.ValidationUtils;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class RegisterClient
        extends BaseClient {

    /**
     * Written to JSON as "password" next to the fields of BaseClient.
     */
    @SerializedName("password") private String password;

    public RegisterClient setAddress(String address) {
        this.address = address;
        return this;
    }

    public RegisterClient setAgreements(Agreements agreements) {
        this.agreements = agreements;
        return this;
    }

    /**
     * Throws IllegalArgumentException if any attribute key equals a reserved key when letter case
     * is ignored, so a key that differs from a reserved one only in case is still rejected. The
     * map is stored only after every key passes. A null argument fails with NullPointerException
     * on the first line.
     */
    public RegisterClient setAttributes(Attributes attributes) {
        HashMap<String, String> hashMap = attributes.getProperties();
        Set<String> keySet = hashMap.keySet();

        for (String reservedKey : RESERVED_KEYS) {
            for (String k : keySet) {
                if (k.equalsIgnoreCase(reservedKey)) {
                    throw new IllegalArgumentException("Key name\"" + k + "\" is reserved key");
                }
            }
        }

        this.attributes = attributes.getProperties();
        return this;
    }

    public RegisterClient setCity(String city) {
        this.city = city;
        return this;
    }

    public RegisterClient setCompany(String company) {
        this.company = company;
        return this;
    }

    public RegisterClient setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public RegisterClient setCustomId(String customId) {
        this.customId = customId;
        return this;
    }

    public RegisterClient setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public RegisterClient setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * A null number skips validation and clears any phone set earlier. A non-null number must pass
     * validatePhoneNumber, or the exception propagates and the old value stays.
     */
    public RegisterClient setPhone(@Nullable String phoneNumber) throws InvalidPhoneNumberException {
        if (phoneNumber != null) {
            ValidationUtils.validatePhoneNumber(phoneNumber);
        }
        this.phone = phoneNumber;
        return this;
    }

    public RegisterClient setProvince(String province) {
        this.province = province;
        return this;
    }

    /**
     * Stores the value from sex.getSex() rather than the enum itself; a null argument throws
     * NullPointerException.
     */
    public RegisterClient setSex(Sex sex) {
        this.sex = sex.getSex();
        return this;
    }

    public RegisterClient setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public RegisterClient setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    /**
     * Unlike the other setters, it returns nothing, so it cannot sit in the middle of a chain.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Validation runs before the assignment, so an invalid email throws InvalidEmailException and
     * leaves the field unchanged.
     */
    public RegisterClient setEmail(String email) throws InvalidEmailException {
        ValidationUtils.validateEmail(email);
        this.email = email;
        return this;
    }

    public RegisterClient setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPassword() {
        return this.password;
    }

}
