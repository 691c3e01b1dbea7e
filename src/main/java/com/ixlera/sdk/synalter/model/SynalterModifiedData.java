/*
 * Describes a change to one view by id, with optional text and image; hasText and hasImage report
 * whether each was set, a null meaning the key was absent from the JSON.
 */
package com.ixlera.sdk.synalter.model;

import com.google.gson.annotations.SerializedName;

public class SynalterModifiedData {

    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public boolean hasText() {
        return text != null;
    }

    public String getText() {
        return text;
    }

    public boolean hasImage() {
        return image != null;
    }

    public String getImage() {
        return image;
    }
}
