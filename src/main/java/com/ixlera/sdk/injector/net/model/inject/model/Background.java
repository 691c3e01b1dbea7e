/*
 * Background of a page: a color string and an opacity that stays 1 when the JSON omits it.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

public class Background {

    /** "#RRGGBB" */
    @SerializedName("color")
    private String color;
    /** 0..1 */
    @SerializedName("alpha")
    private float alpha = 1f;

    public String getColor() {
        return color;
    }

    public float getAlpha() {
        return alpha;
    }
}
