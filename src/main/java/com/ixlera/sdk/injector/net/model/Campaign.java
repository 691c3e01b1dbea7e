package com.ixlera.sdk.injector.net.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.event.TrackerParams;

/**
 * The campaign a banner or walkthrough comes from; its events carry the campaign's parameters.
 */
public class Campaign {

    @SerializedName("title")
    private String title;
    @SerializedName("hashId")
    private String hashId;

    public String getTitle() {
        return title;
    }

    public String getHashId() {
        return hashId;
    }

    public TrackerParams buildParams() {
        return builder().build();
    }

    /**
     * The parameters with the index of the page the event is about.
     */
    public TrackerParams buildParams(int index) {
        return builder().add("index", index).build();
    }

    private TrackerParams.Builder builder() {
        return new TrackerParams.Builder().add("campaignHashId", hashId).add("campaignTitle", title);
    }
}
