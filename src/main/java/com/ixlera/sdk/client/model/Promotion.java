/*
 * Promotion record deserialized by Gson from JSON, keeping status, type and discount type as raw
 * strings and turning them into enums only when their getters are called. Serializable lets whole
 * instances be passed where Java serialization is used; the remaining getters return stored values
 * directly.
 */
package com.ixlera.sdk.client.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.profile.model.promotion.PromotionDiscountType;
import com.ixlera.sdk.profile.model.promotion.PromotionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Class that represents client's Promotion
 */
public final class Promotion implements Serializable {

    @SerializedName("uuid")
    private String uuid;
    @SerializedName("code")
    private String code;
    @SerializedName("status")
    private String status;
    @SerializedName("redeemLimitPerClient")
    private int redeemLimitPerClient;
    @SerializedName("currentRedeemedQuantity")
    private int currentRedeemedQuantity;
    @SerializedName("discountType")
    private String discountType;
    @SerializedName("discountValue")
    private String discountValue;
    @SerializedName("requireRedeemedPoints")
    private int requireRedeemedPoints;
    @SerializedName("name")
    private String name;
    @SerializedName("headline")
    private String headline;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("startAt")
    private Date startAt;
    @SerializedName("expireIn")
    private Date expireIn;
    @SerializedName("lastingAt")
    private Date lastingAt;
    /**
     * Values are untyped, so callers must cast each entry; with Gson's default handling a JSON
     * number such as 5 arrives as the Double 5.0.
     */
    @SerializedName("params")
    private HashMap<String, Object> params;
    @SerializedName("catalogIndexItems")
    private List<String> catalogIndexItems;
    @SerializedName("price")
    private long price;

    public String getUuid() {
        return uuid;
    }

    public String getCode() {
        return code;
    }

    /**
     * Mapped again on every call from the stored string; a null or unrecognized value gives
     * PromotionStatus.UNKNOWN rather than null.
     */
    public PromotionStatus getStatus() {
        return PromotionStatus.getByApiName(status);
    }

    /**
     * Conversion is delegated to PromotionType on each call, so the result for an unmatched string
     * depends on that enum.
     */
    public PromotionType getType() {
        return PromotionType.getByApiName(type);
    }

    public int getRedeemLimitPerClient() {
        return redeemLimitPerClient;
    }

    public int getCurrentRedeemedQuantity() {
        return currentRedeemedQuantity;
    }

    public PromotionDiscountType getDiscountType() {
        return PromotionDiscountType.getByApiName(discountType);
    }

    /**
     * Kept as a string, so any numeric use requires the caller to parse it.
     */
    public String getDiscountValue() {
        return discountValue;
    }

    public int getRequireRedeemedPoints() {
        return requireRedeemedPoints;
    }

    public String getName() {
        return name;
    }

    public String getHeadline() {
        return headline;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public Date getStartAt() {
        return startAt;
    }

    public Date getExpireIn() {
        return expireIn;
    }

    public Date getLastingAt() {
        return lastingAt;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    @NonNull
    public List<String> getCatalogIndexItems() {
        // When the JSON has no list, a new empty ArrayList is returned on each call, and items
        // added to it are not kept in this object.
        return catalogIndexItems == null ? new ArrayList<String>() : catalogIndexItems;
    }

    public long getPrice() {
        return price;
    }
}
