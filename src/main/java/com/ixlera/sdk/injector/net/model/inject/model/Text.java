/*
 * A styled text of a page: its string, size, color and opacity.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

public class Text {

    @SerializedName("text")
    private String text;
    /** In sp. */
    @SerializedName("size")
    private float size;
    @SerializedName("color")
    private String color;
    /**
     * Opacity stays 1 when the JSON omits it, while an omitted size reads as 0.
     */
    @SerializedName("alpha")
    private float alpha = 1f;

    public String getText() {
        return text;
    }

    public float getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public float getAlpha() {
        return alpha;
    }
}
