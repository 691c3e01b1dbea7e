package com.ixlera.sdk.synalter.model;

import com.google.gson.annotations.SerializedName;

/**
 * A change to the view with a given id in the component at componentPath, valid for a time.
 */
public class SynalterRule {

    @SerializedName("componentPath")
    private String componentPath;
    @SerializedName("modifiedData")
    private SynalterModifiedData synalterModifiedData;
    @SerializedName("validThrough")
    private ValidThrough validThrough;

    public String getComponentPath() {
        return componentPath;
    }

    public SynalterModifiedData getSynalterModifiedData() {
        return synalterModifiedData;
    }

    public ValidThrough getValidThrough() {
        return validThrough;
    }
}
