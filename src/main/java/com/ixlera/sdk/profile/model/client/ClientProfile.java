package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

/**
 * A client record as the business side reads it; its id is what updateClient and deleteClient
 * take.
 */
public final class ClientProfile extends ManageClient {

    @SerializedName("id") private long id;

    public long getId() {
        return id;
    }
}
