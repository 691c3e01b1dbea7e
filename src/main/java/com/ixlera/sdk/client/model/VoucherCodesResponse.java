/*
 * Wrapper that Gson fills from a JSON body's "data" array; getData returns null when that key is
 * missing.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO that represents response payload
 */
public class VoucherCodesResponse {

    @SerializedName("data")
    private List<VoucherCodesData> data;

    public List<VoucherCodesData> getData() {
        return data;
    }
}
