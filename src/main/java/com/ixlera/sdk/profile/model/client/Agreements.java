/*
 * Builds the consent part of a client body with chained setters; the fields are boxed Booleans, so
 * a consent that is never set stays null, which is distinct from false.
 */
package com.ixlera.sdk.profile.model.client;

import com.google.gson.annotations.SerializedName;

/**
 * The client's marketing consents; a consent left unset is not sent.
 */
public class Agreements {

    @SerializedName("email")
    private Boolean email;
    @SerializedName("sms")
    private Boolean sms;
    @SerializedName("push")
    private Boolean push;

    public Agreements setEmail(boolean email) {
        this.email = email;
        return this;
    }

    public Agreements setSms(boolean sms) {
        this.sms = sms;
        return this;
    }

    public Agreements setPush(boolean push) {
        this.push = push;
        return this;
    }
}
