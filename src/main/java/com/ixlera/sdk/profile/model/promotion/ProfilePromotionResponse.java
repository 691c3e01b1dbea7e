/*
 * Wraps a promotion payload found under the JSON key "data".
 */
package com.ixlera.sdk.profile.model.promotion;

import com.google.gson.annotations.SerializedName;

public final class ProfilePromotionResponse {

    @SerializedName("data") private ProfilePromotionData data;

    public ProfilePromotionData getData() {
        return data;
    }

}
