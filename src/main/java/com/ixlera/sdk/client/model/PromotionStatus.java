/*
 * Promotion states keyed by the exact strings the API sends, with UNKNOWN as the fallback for
 * anything else.
 */
package com.ixlera.sdk.client.model;

import android.support.annotation.NonNull;

/**
 * Enum for Promotion status
 */
public enum PromotionStatus {
    ASSIGNED("ASSIGNED"),
    ACTIVE("ACTIVE"),
    REDEEMED("REDEEMED"),
    UNKNOWN("UNKNOWN");

    private final String apiName;

    PromotionStatus(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    @NonNull
    public static PromotionStatus getByApiName(String name) {
        // Linear scan with case-sensitive equals; a null name matches nothing and yields UNKNOWN.
        for (PromotionStatus status : PromotionStatus.values()) {
            if (status.getApiName().equals(name)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public static boolean contains(String test) {

        PromotionStatus status = getByApiName(test);
        // The literal "UNKNOWN" also maps to UNKNOWN, so contains("UNKNOWN") is false while
        // contains("ACTIVE") is true.
        return !status.equals(UNKNOWN);
    }
}
