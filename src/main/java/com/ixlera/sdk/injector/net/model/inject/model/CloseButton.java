/*
 * Whether a page's close button is shown and on which side it sits; a missing enabled field reads
 * as false.
 */
package com.ixlera.sdk.injector.net.model.inject.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.inject.page.Alignment;

public class CloseButton {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("alignment")
    private Alignment alignment;

    public boolean isEnabled() {
        return enabled;
    }

    public Alignment getAlignment() {
        return alignment;
    }
}
