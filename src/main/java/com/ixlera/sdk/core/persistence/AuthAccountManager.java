/*
 * Turns a signed JWT into a stored Token and answers sign-in and expiry questions from it. The
 * decoded token goes to the subclass's setToken, and the checks read it back with getToken,
 * comparing its expiration in Unix seconds against the current clock.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.core.model.Token;

import java.util.Calendar;
import java.util.Date;

public abstract class AuthAccountManager implements IAuthAccountManager {

    /**
     * Min lifetime of token for repair token action
     */
    private static final int TOKEN_MINIMAL_LIFE_TIME_TO_REFRESH_SEC = 1800;

    @Override
    public void setAuthToken(String jwtAuthToken, String signKey) throws Exception {
        Token token = Token.decodeFromJWT(jwtAuthToken, signKey);
        setToken(token);
    }

    @Override
    public void clearToken() {
        setToken(null);
    }

    @Override
    public boolean isSignedIn() {
        Token token = getToken();
        long currentUnixTime = new Date().getTime() / 1000;
        return token != null && token.getExpirationUnixTime() > currentUnixTime;
    }

    @Override
    public boolean isTokenExpiring() {
        Token token = getToken();
        if (token != null) {
            Date currentTime = Calendar.getInstance().getTime();
            return token.getExpirationUnixTime() - (currentTime.getTime() / 1000) < TOKEN_MINIMAL_LIFE_TIME_TO_REFRESH_SEC;
        }
        // A missing token counts as expiring.
        return true;
    }
}
