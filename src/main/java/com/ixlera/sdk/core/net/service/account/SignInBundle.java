/*
 * Mutable holder for the two results of a sign-in, the JWT and the signing key; each setter
 * returns the same instance so the web services can fill it step by step.
 */
package com.ixlera.sdk.core.net.service.account;

import android.support.annotation.NonNull;

public class SignInBundle {

    private String jwtToken;
    private String signingKey;

    public SignInBundle setJwtToken(@NonNull String jwtToken) {
        this.jwtToken = jwtToken;
        return this;
    }

    public SignInBundle setSigningKey(@NonNull String signingKey) {
        this.signingKey = signingKey;
        return this;
    }

    @NonNull
    public String getJwtToken() {
        return jwtToken;
    }

    @NonNull
    public String getSigningKey() {
        return signingKey;
    }
}
