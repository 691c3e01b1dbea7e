/*
 * Stores the Synalter update interval as an int in the SDK's private preferences file, using the
 * Ixlera application context.
 */
package com.ixlera.sdk.synalter.persistence;

import android.content.Context;

import com.ixlera.sdk.core.Ixlera;

/**
 * Keeps Synalter's settings in the SDK's preferences.
 */
public class SynalterAccountManager {

    private static final String PREFS_NAME = "IxleraSDKPrefs";
    private static final String UPDATE_INTERVAL = "synalter_update_interval";

    public static void setSynalterUpdateInterval(int interval) {
        // apply() writes in the background and returns at once.
        Ixlera.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(UPDATE_INTERVAL, interval).apply();
    }
}
