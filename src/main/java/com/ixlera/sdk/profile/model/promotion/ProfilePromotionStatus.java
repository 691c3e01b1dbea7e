/*
 * Names the publication states a promotion can have, with UNKNOWN as the fallback for unrecognized
 * text.
 */
package com.ixlera.sdk.profile.model.promotion;

import android.support.annotation.NonNull;

public enum ProfilePromotionStatus {

    DRAFT("DRAFT"),
    PUBLISH("PUBLISH"),
    HIDDEN("HIDDEN"),
    UNKNOWN("UNKNOWN");

    @NonNull
    public static ProfilePromotionStatus getByApiName(String apiName) {
        for (ProfilePromotionStatus type : values()) {
            if (type.getApiName().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * True only for a recognized name. "UNKNOWN" itself returns false, since it maps to the
     * fallback.
     */
    public static boolean contains(String apiName) {
        ProfilePromotionStatus type = ProfilePromotionStatus.getByApiName(apiName);
        return !type.equals(UNKNOWN);
    }

    private final String apiName;

    ProfilePromotionStatus(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

}
