/*
 * Wrapper for a JSON body whose "data" array Gson maps into a list of Promotion objects.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO that represents promotion response
 */
public final class PromotionResponse {

    @SerializedName("data")
    private List<Promotion> promotions;

    public List<Promotion> getPromotions() {
        return promotions;
    }
}
