/*
 * Records the codes of displayed in-app messages as one string set in shared preferences, behind a
 * single lazily created instance.
 */
package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the codes of the in-app messages that were displayed.
 */
public class InAppStorageManager extends SharedPrefsStorage implements IInAppStorageManager {

    private static final String DISPLAYED_IN_APPS = "displayed_in_apps";

    private static IInAppStorageManager instance;

    private InAppStorageManager() {
    }

    public static IInAppStorageManager getInstance() {
        if (instance == null) {
            instance = new InAppStorageManager();
        }
        return instance;
    }

    @Override
    public void saveInAppDisplayed(String inAppCode) {
        // Copies the stored set before adding, because the set returned by getStringSet must not
        // be modified; a missing key starts from an empty set, and a code already present leaves
        // the set unchanged.
        Set<String> displayed = new HashSet<>(sharedPreferences.getStringSet(DISPLAYED_IN_APPS, new HashSet<String>()));
        displayed.add(inAppCode);
        sharedPreferences.edit().putStringSet(DISPLAYED_IN_APPS, displayed).apply();
    }
}
