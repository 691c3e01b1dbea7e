/*
 * Reply to a voucher request; Gson fills the voucher codes from its top-level data field.
 */
package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.VoucherCodesData;

public class AssignVoucherResponse {

    @SerializedName("data")
    private VoucherCodesData data;

    public VoucherCodesData getData() {
        return data;
    }
}
