/*
 * Request body pairing a voucher pool uuid with a client uuid, both fixed at construction and
 * written under the keys poolUuid and clientUuid.
 */
package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

public final class AssignVoucherPayload {

    @SerializedName("poolUuid")
    private final String poolUuid;
    @SerializedName("clientUuid")
    private final String clientUuid;

    public AssignVoucherPayload(String poolUuid, String clientUuid) {
        this.poolUuid = poolUuid;
        this.clientUuid = clientUuid;
    }
}
