package com.ixlera.sdk.injector.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a page does when it is clicked: open the URL or deep link in item.
 */
public class Action {

    @SerializedName("type")
    private ActionType type;
    @SerializedName("item")
    private String item;

    public ActionType getType() {
        return type;
    }

    public String getItem() {
        return item;
    }
}
