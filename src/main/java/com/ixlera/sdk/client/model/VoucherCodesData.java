/*
 * One voucher code entry deserialized by Gson, holding its code, owning client and pool
 * identifiers, and five timestamps. The status arrives as a raw string and is converted through
 * VoucherCodeStatus each time getStatus is called; all other getters return the stored field as
 * is.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.profile.model.client.VoucherCodeStatus;

import java.util.Date;

/**
 * POJO that represents data
 */
public class VoucherCodesData {

    @SerializedName("code")
    private String code;
    @SerializedName("status")
    private String status;
    @SerializedName("clientUuid")
    private String clientUuid;
    @SerializedName("poolUuid")
    private String poolUuid;
    @SerializedName("expireIn")
    private Date expireIn;
    /**
     * Each Date stays null when its key is absent, so callers should check before comparing them.
     */
    @SerializedName("redeemAt")
    private Date redeemAt;
    @SerializedName("assignedAt")
    private Date assignedAt;
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("updatedAt")
    private Date updatedAt;

    public String getCode() {
        return code;
    }

    public VoucherCodeStatus getStatus() {
        return VoucherCodeStatus.getStatus(status);
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getPoolUuid() {
        return poolUuid;
    }

    public Date getExpireIn() {
        return expireIn;
    }

    public Date getRedeemAt() {
        return redeemAt;
    }

    public Date getAssignedAt() {
        return assignedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
