/*
 * Keeps the business token in memory and in profile preferences, and supplies the business API key
 * taken from Ixlera. Construction loads the saved token first. It then compares the current key
 * with the last saved one, calls clearToken if they differ, and stores the new key. getInstance
 * hands out one shared instance.
 */
package com.ixlera.sdk.profile.persistence;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.persistence.AuthAccountManager;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.persistence.prefs.IProfilePrefsStorage;
import com.ixlera.sdk.profile.persistence.prefs.ProfileSharedPrefsStorage;

public class ProfileAccountManager extends AuthAccountManager {

    private static IAuthAccountManager instance;

    @NonNull
    private final IProfilePrefsStorage prefsStorage = ProfileSharedPrefsStorage.getInstance();

    @NonNull
    private final String businessApiKey;

    @Nullable
    private Token businessToken;

    private ProfileAccountManager() {
        // The token is loaded before the key check, so a key change found there is handled after
        // the token is already in memory.
        businessToken = prefsStorage.readBusinessToken();
        this.businessApiKey = Ixlera.getBusinessApiKey();
        manageApiKey(businessApiKey);
    }

    public static IAuthAccountManager getInstance() {
        if (instance == null) {
            instance = new ProfileAccountManager();
        }
        return instance;
    }

    private void manageApiKey(String businessApiKey) {
        // Example: with "A" saved and "B" current, clearToken runs and then "B" is saved. When
        // nothing is saved yet (null) or the keys are equal, the key is only saved.
        String savedBusinessApiKey = prefsStorage.readBusinessApiKey();
        if (savedBusinessApiKey != null) {
            if (!savedBusinessApiKey.equals(businessApiKey)) {
                //api key changed, so the stored token is cleared
                clearToken();
            }
        }
        prefsStorage.saveBusinessApiKey(businessApiKey);
    }

    @Override
    public void setToken(@NonNull Token token) {
        this.businessToken = token;
        prefsStorage.saveBusinessToken(token);
    }

    @Nullable
    @Override
    public Token getToken() {
        return businessToken;
    }

    @NonNull
    @Override
    public String getApiKey() {
        return businessApiKey;
    }
}
