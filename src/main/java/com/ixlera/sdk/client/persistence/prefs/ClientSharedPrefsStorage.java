/*
 * Singleton store that keeps the client token as a Gson JSON string and the client API key as a
 * plain string in shared preferences. It uses the sharedPreferences and gson fields inherited from
 * SharedPrefsStorage. Writes use apply, so the in-memory preferences change immediately and the
 * disk write happens asynchronously.
 */
package com.ixlera.sdk.client.persistence.prefs;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;

public class ClientSharedPrefsStorage extends SharedPrefsStorage implements IClientPrefsStorage {

    private static IClientPrefsStorage instance;

    private ClientSharedPrefsStorage() {
    }

    public static IClientPrefsStorage getInstance() {
        if (instance == null) {
            instance = new ClientSharedPrefsStorage();
        }
        return instance;
    }

    @Nullable
    @Override
    public Token readClientToken() {
        String serializedToken = sharedPreferences.getString(Keys.CLIENT_TOKEN, null);
        // If no token was saved, the string is null and Gson's fromJson returns null, which
        // matches @Nullable.
        return gson.fromJson(serializedToken, Token.class);
    }

    @Override
    public void saveClientToken(final Token token) {
        // A null token becomes the JSON text "null", which readClientToken turns back into null.
        String serializedToken = gson.toJson(token);
        sharedPreferences.edit()
                .putString(Keys.CLIENT_TOKEN, serializedToken)
                .apply();
    }

    @Nullable
    @Override
    public String readClientApiKey() {
        return sharedPreferences.getString(Keys.CLIENT_API_KEY, null);
    }

    @Override
    public void saveClientApiKey(final String apiKey) {
        sharedPreferences.edit()
                .putString(Keys.CLIENT_API_KEY, apiKey)
                .apply();
    }

    private interface Keys {
        String CLIENT_TOKEN = "client_token";
        String CLIENT_API_KEY = "client_api_key";
    }
}
