/*
 * Names the promotion types, with UNKNOWN as the fallback for text that matches no constant.
 */
package com.ixlera.sdk.profile.model.promotion;

import android.support.annotation.NonNull;

public enum PromotionType {

    GENERAL("GENERAL"),
    CUSTOM("CUSTOM"),
    MEMBERS_ONLY("MEMBERS_ONLY"),
    UNKNOWN("UNKNOWN");

    @NonNull
    public static PromotionType getByApiName(String apiName) {
        for (PromotionType type : values()) {
            if (type.getApiName().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * True only when the text maps to a constant other than UNKNOWN.
     */
    public static boolean contains(String apiName) {
        PromotionType type = PromotionType.getByApiName(apiName);
        return !type.equals(UNKNOWN);
    }

    private final String apiName;

    PromotionType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

}
