/*
 * Mutable holder for a session token, its expiration, realm, origin and optional custom id, all
 * filled in one step by update.
 */
package com.ixlera.sdk.core.net.api.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthResult {
    private String token;
    private long expiration;
    private String realm;
    private String origin;

    @Nullable
    public String getCustomId() {
        return customId;
    }

    private String customId;

    /**
     * Overwrites all five fields at once and returns this, which lets AuthApiImpl use it directly
     * as a map result; calling it again replaces every earlier value.
     */
    public AuthResult update(@NonNull String token, @NonNull long expiration, @NonNull String realm, @NonNull String origin, @Nullable String customId) {
        this.token = token;
        this.expiration = expiration;
        this.realm = realm;
        this.origin = origin;
        this.customId = customId;
        return this;
    }

    @NonNull
    public long getExpiration() {
        return expiration;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    @NonNull
    public String getOrigin() {
        return origin;
    }

    @NonNull
    public String getRealm() {
        return realm;
    }
}
