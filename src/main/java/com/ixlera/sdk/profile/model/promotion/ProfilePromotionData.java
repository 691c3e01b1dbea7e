/*
 * Holds the list Gson reads from a promotion reply's items field; the list is null if that field
 * is absent.
 */
package com.ixlera.sdk.profile.model.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfilePromotionData {

    @SerializedName("items")
    private List<ProfilePromotion> items;

    public List<ProfilePromotion> getItems() {
        return items;
    }
}
