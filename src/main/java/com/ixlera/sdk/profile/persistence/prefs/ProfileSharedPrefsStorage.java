/*
 * Stores the business token as a Gson JSON string and the business API key as plain text in the
 * inherited SharedPreferences, each under its own key. Callers share one lazily created instance.
 */
package com.ixlera.sdk.profile.persistence.prefs;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;

public class ProfileSharedPrefsStorage extends SharedPrefsStorage implements IProfilePrefsStorage {

    private static class Keys {
        private static final String BUSINESS_TOKEN = "business_token";
        private static final String BUSINESS_API_KEY = "business_api_key";
    }

    private static IProfilePrefsStorage instance;

    private ProfileSharedPrefsStorage() {
    }

    public static IProfilePrefsStorage getInstance() {
        if (instance == null) {
            instance = new ProfileSharedPrefsStorage();
        }
        return instance;
    }

    @Nullable
    @Override
    public Token readBusinessToken() {
        // With no stored entry, getString returns null, and Gson turns null input into a null
        // token.
        String json = sharedPreferences.getString(Keys.BUSINESS_TOKEN, null);
        return gson.fromJson(json, Token.class);
    }

    @Override
    public void saveBusinessToken(Token token) {
        String accessToken = gson.toJson(token);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        sharedPreferences.edit().putString(Keys.BUSINESS_TOKEN, accessToken).apply();

    }

    @Nullable
    @Override
    public String readBusinessApiKey() {
        return sharedPreferences.getString(Keys.BUSINESS_API_KEY, null);
    }

    @Override
    public void saveBusinessApiKey(String string) {
        sharedPreferences.edit().putString(Keys.BUSINESS_API_KEY, string).apply();
    }
}
