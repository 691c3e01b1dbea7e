/*
 * Server-time reply. Gson parses serverTime into a Date, and TimeSyncHelper reads it.
 */
package com.ixlera.sdk.core.net.auth.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ServerTimeResponse {

    @SerializedName("serverTime")
    private Date serverTime;

    public Date getServerTime() {
        return serverTime;
    }
}
