/*
 * Holds every field that client bodies share as protected state: the CreateClient setters write
 * it, Gson reads and writes it under the SerializedName keys, and the getters expose part of it.
 */
package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * The fields a client record has. Custom attributes may not use the names in RESERVED_KEYS.
 */
public abstract class BaseClient {

    /**
     * The names equal the top-level keys of this class and of ManageClient, attributes aside; for
     * example, both "city" and "birthDate" are listed.
     */
    protected static final String[] RESERVED_KEYS = {"uuid", "email", "phone", "customId", "firstName",
            "lastName", "displayName", "avatarUrl", "birthDate", "company", "city", "address", "zipCode",
            "province", "countryCode", "sex", "agreements", "tags"};

    @SerializedName("uuid") protected String uuid;
    @SerializedName("email") protected String email;
    @SerializedName("phone") protected String phone;
    @SerializedName("customId") protected String customId;
    @SerializedName("firstName") protected String firstName;
    @SerializedName("lastName") protected String lastName;
    @SerializedName("company") protected String company;
    @SerializedName("city") protected String city;
    @SerializedName("address") protected String address;
    @SerializedName("zipCode") protected String zipCode;
    @SerializedName("province") protected String province;
    @SerializedName("countryCode") protected String countryCode;
    @SerializedName("sex") protected String sex;
    @SerializedName("agreements") protected Agreements agreements;
    /**
     * Serialised as one nested JSON object of string pairs; getAttributes returns this same map,
     * not a copy, and returns null when the body had none.
     */
    @SerializedName("attributes") protected HashMap<String, String> attributes;
    @SerializedName("tags") protected List<String> tags;

    public String getUuid() {
        return uuid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomId() {
        return customId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCity() {
        return city;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }
}
