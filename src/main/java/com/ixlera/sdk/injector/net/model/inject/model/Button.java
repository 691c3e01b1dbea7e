/*
 * Label and styling of a page's main button as read from JSON: whether it shows, its text, text
 * color, corner radius and fill color.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;

public class Button {

    /**
     * Reads as false when the JSON omits it; an omitted corner radius reads as 0.
     */
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("text")
    private String text;
    @SerializedName("textColor")
    private String textColor;
    /** In dp. */
    @SerializedName("cornerRadius")
    private float cornerRadius;
    @SerializedName("buttonColor")
    private String buttonColor;

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public String getButtonColor() {
        return buttonColor;
    }
}
