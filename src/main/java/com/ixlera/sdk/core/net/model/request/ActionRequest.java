/*
 * Request body holding a single string, serialized under the key 'action'.
 */
package com.ixlera.sdk.core.net.model.request;

import com.google.gson.annotations.SerializedName;

public class ActionRequest {

    @SerializedName("action")
    private final String action;

    public ActionRequest(String action) {
        this.action = action;
    }
}
