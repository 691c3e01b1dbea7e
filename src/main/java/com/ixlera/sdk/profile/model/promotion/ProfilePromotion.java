/*
 * Holds one promotion as read from JSON. Gson fills the fields by their @SerializedName keys, and
 * the getters only read them. Status, type and discount type are kept as raw strings and turned
 * into enums through getByApiName on each getter call. An unknown or missing value therefore maps
 * to UNKNOWN instead of failing the parse.
 */
package com.ixlera.sdk.profile.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class ProfilePromotion
        implements Serializable {

    @SerializedName("uuid") private String uuid;
    @SerializedName("code") private String code;
    @SerializedName("status") private String status;
    @SerializedName("type") private String type;
    @SerializedName("redeemLimitPerClient") private int redeemLimitPerClient;
    @SerializedName("currentRedeemedQuantity") private int currentRedeemedQuantity;
    @SerializedName("discountType") private String discountType;
    /**
     * Kept as text, unlike the numeric fields around it; nothing here parses it.
     */
    @SerializedName("discountValue") private String discountValue;
    @SerializedName("requireRedeemedPoints") private int requireRedeemedPoints;
    @SerializedName("name") private String name;
    @SerializedName("headline") private String headline;
    @SerializedName("description") private String description;
    @SerializedName("images") private List<String> images;
    @SerializedName("startAt") private Date startAt;
    @SerializedName("expireIn") private Date expireIn;
    @SerializedName("lastingTime") private long lastingTime;
    @SerializedName("params") private HashMap<String, Object> params;
    @SerializedName("catalogIndexItems") private List<String> catalogIndexItems;
    @SerializedName("price") private long price;

    /**
     * Empty because Gson assigns the fields directly. Any key absent from the JSON leaves 0 in the
     * numeric fields and null in the others.
     */
    public ProfilePromotion() {
        // empty
    }

    public String getUuid() {
        return uuid;
    }

    public String getCode() {
        return code;
    }

    /**
     * A null or unrecognized status string gives UNKNOWN, never null.
     */
    public ProfilePromotionStatus getStatus() {
        return ProfilePromotionStatus.getByApiName(status);
    }

    public PromotionType getType() {
        return PromotionType.getByApiName(type);
    }

    public int getRedeemLimitPerClient() {
        return redeemLimitPerClient;
    }

    public int getCurrentRedeemedQuantity() {
        return currentRedeemedQuantity;
    }

    /**
     * Maps the raw string, so "2_FOR_1" becomes TWO_FOR_ONE and any unrecognized value becomes
     * UNKNOWN.
     */
    public PromotionDiscountType getDiscountType() {
        return PromotionDiscountType.getByApiName(discountType);
    }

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

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public List<String> getImages() {
        return images;
    }

    public Date getStartAt() {
        return startAt;
    }

    public Date getExpireIn() {
        return expireIn;
    }

    public long getLastingTime() {
        return lastingTime;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public List<String> getCatalogIndexItems() {
        return catalogIndexItems;
    }

    public long getPrice() {
        return price;
    }

}
