/*
 * Response body that wraps one banner under its data key.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import com.google.gson.annotations.SerializedName;

public class IxleraBannerResponse {

    @SerializedName("data")
    private IxleraBanner data;

    public IxleraBanner getData() {
        return data;
    }
}
