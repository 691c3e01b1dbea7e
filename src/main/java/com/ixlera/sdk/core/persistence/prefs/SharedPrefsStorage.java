/*
 * Base for stores kept in the app's private shared preferences file; each subclass gets that
 * preferences instance and the service's configured Gson.
 */
package com.ixlera.sdk.core.persistence.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;

public abstract class SharedPrefsStorage {

    private interface Keys {
        String PREFS_NAME = "IxleraSDKPrefs";
    }

    /**
     * Resolved when a subclass is constructed, so the SDK application context must already be
     * available by then.
     */
    protected final SharedPreferences sharedPreferences = Ixlera.getApplicationContext()
                                                                  .getSharedPreferences(Keys.PREFS_NAME,
                                                                                        android.content.Context.MODE_PRIVATE);
    protected final Gson gson = ServiceConfig.getInstance().getGson();

    protected SharedPrefsStorage() {
    }

}
