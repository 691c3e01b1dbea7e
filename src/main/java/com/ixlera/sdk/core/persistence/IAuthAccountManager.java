/*
 * Contract for holding the session token, which may be null, and the API key, and for deriving
 * sign-in and expiry state from that token.
 */
package com.ixlera.sdk.core.persistence;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.model.Token;

public interface IAuthAccountManager {

    void setToken(@Nullable Token token);

    @Nullable
    Token getToken();

    String getApiKey();

    void clearToken();

    void setAuthToken(String body, String SECRET_KEY) throws Exception;

    boolean isSignedIn();

    boolean isTokenExpiring();
}
