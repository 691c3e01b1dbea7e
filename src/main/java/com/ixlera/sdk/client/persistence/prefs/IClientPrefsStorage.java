/*
 * Persistence contract for the client token and API key. The read methods return null when nothing
 * has been saved.
 */
package com.ixlera.sdk.client.persistence.prefs;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.model.Token;

public interface IClientPrefsStorage{


    @Nullable
    Token readClientToken();

    void saveClientToken(final Token token);

    @Nullable
    String readClientApiKey();

    void saveClientApiKey(final String apiKey);

}
