/*
 * Names the discount kinds of a promotion and maps each from its text form, with UNKNOWN as the
 * fallback.
 */
package com.ixlera.sdk.profile.model.promotion;

import android.support.annotation.NonNull;

public enum PromotionDiscountType {

    NONE("NONE"),
    PERCENT("PERCENT"),
    AMOUNT("AMOUNT"),
    /**
     * Its text form "2_FOR_1" differs from the constant name, so lookups must go through
     * getByApiName rather than valueOf.
     */
    TWO_FOR_ONE("2_FOR_1"),
    POINTS("POINTS"),
    UNKNOWN("UNKNOWN");

    @NonNull
    public static PromotionDiscountType getByApiName(String apiName) {
        for (PromotionDiscountType type : values()) {
            if (type.getApiName().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * False for unmatched text and for "UNKNOWN" itself, since both map to the fallback.
     */
    public static boolean contains(String apiName) {
        PromotionDiscountType type = PromotionDiscountType.getByApiName(apiName);
        return !type.equals(UNKNOWN);
    }

    private final String apiName;

    PromotionDiscountType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

}
