/*
 * Persists the business token and the business API key; either read may return null when nothing
 * has been saved.
 */
package com.ixlera.sdk.profile.persistence.prefs;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.model.Token;

public interface IProfilePrefsStorage {
    @Nullable
    Token readBusinessToken();

    void saveBusinessToken(Token token);

    @Nullable
    String readBusinessApiKey();

    void saveBusinessApiKey(String string);
}
