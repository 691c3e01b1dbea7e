/*
 * Validity window of a rule, read by Gson from validFrom and validTo into two longs, each 0 when
 * its key is absent.
 */
package com.ixlera.sdk.synalter.model;

import com.google.gson.annotations.SerializedName;

public class ValidThrough {

    @SerializedName("validFrom")
    private long validFromMillis;
    @SerializedName("validTo")
    private long validToMillis;

    public long getValidFromMillis() {
        return validFromMillis;
    }

    public long getValidToMillis() {
        return validToMillis;
    }
}
