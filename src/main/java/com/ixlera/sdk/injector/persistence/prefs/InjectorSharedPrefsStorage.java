/*
 * Keeps injector state in shared preferences inherited from SharedPrefsStorage, turning lists into
 * JSON strings with the inherited Gson. The walkthrough id is a plain string, while banners and
 * displayed-banner hashes are JSON arrays under separate keys. Each list operation reloads and
 * parses the full array, and each write replaces it through apply(), which updates memory at once
 * and writes to disk in the background.
 */
package com.ixlera.sdk.injector.persistence.prefs;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InjectorSharedPrefsStorage extends SharedPrefsStorage implements IInjectorPrefsStorage {
    private static IInjectorPrefsStorage instance;

    private InjectorSharedPrefsStorage() {
    }

    public static IInjectorPrefsStorage getInstance() {
        if (instance == null) {
            instance = new InjectorSharedPrefsStorage();
        }
        return instance;
    }

    @Override
    public String getWalkthroughId() {
        return sharedPreferences.getString(Keys.WALKTHROUGH_ID, null);
    }

    @Override
    public void saveWalkthroughId(String walkthroughId) {
        sharedPreferences.edit().putString(Keys.WALKTHROUGH_ID, walkthroughId).apply();
    }

    @NonNull
    @Override
    public List<TemplateBanner> getIxleraBanners() {
        Type type = new TypeToken<ArrayList<TemplateBanner>>() {
        }.getType();
        // With nothing saved, the default string is parsed; a null result falls back to an empty
        // list below.
        List<TemplateBanner> banner = gson.fromJson(sharedPreferences.getString(Keys.IXLERA_BANNERS, ""), type);
        // Each call returns a newly parsed mutable list. Changing it persists nothing until
        // saveIxleraBanners is called.
        return banner != null ? banner : new ArrayList<TemplateBanner>();
    }

    @Override
    public void saveIxleraBanners(List<TemplateBanner> banner) {
        sharedPreferences.edit().putString(Keys.IXLERA_BANNERS, gson.toJson(banner)).apply();
    }

    @Override
    public void addIxleraBanner(TemplateBanner banner) {
        List<TemplateBanner> banners = getIxleraBanners();
        // No duplicate check is made here, unlike saveDisplayedBanner.
        banners.add(banner);
        saveIxleraBanners(banners);
    }

    @Override
    public boolean isBannerDisplayed(String htmlBodyHash) {
        List<String> bannersId = getDisplayedBanners();
        // Exact, case-sensitive string match against the decoded list.
        return bannersId.contains(htmlBodyHash);
    }

    @Override
    public void saveDisplayedBanner(String htmlBodyHash) {
        List<String> bannersId = getDisplayedBanners();
        // Skipping known hashes keeps the list free of repeats and avoids a needless write, e.g.
        // saving "a" twice leaves ["a"].
        if (!bannersId.contains(htmlBodyHash)) {
            bannersId.add(htmlBodyHash);
            sharedPreferences.edit().putString(Keys.DISPLAYED_IXLERA_BANNERS, gson.toJson(bannersId)).apply();
        }
    }

    @NonNull
    private List<String> getDisplayedBanners() {
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Defaults to an empty JSON array, so a hash list that was never saved parses to an empty
        // list.
        List<String> bannersId = gson.fromJson(sharedPreferences.getString(Keys.DISPLAYED_IXLERA_BANNERS, "[]"), type);
        return bannersId != null ? bannersId : new ArrayList<String>();
    }

    /**
     * Preference key names; renaming any of them leaves data saved under the old name unread.
     */
    private interface Keys {
        String WALKTHROUGH_ID = "walkthrough_id";
        String IXLERA_BANNERS = "ixlera_banners";
        String DISPLAYED_IXLERA_BANNERS = "displayed_ixlera_banners";
    }
}
