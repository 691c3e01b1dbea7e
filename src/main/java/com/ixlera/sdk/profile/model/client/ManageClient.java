package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A client record's fields that only an existing client has.
 */
public abstract class ManageClient extends BaseClient {

    @SerializedName("displayName") protected String displayName;
    @SerializedName("avatarUrl") protected String avatarUrl;
    @SerializedName("birthDate") protected Date birthDate;

    public String getDisplayName() {
        return displayName;
    }
}
