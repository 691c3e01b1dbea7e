/*
 * Lazily created singleton that forwards every call unchanged to the shared-preferences storage
 * singleton, adding no caching or validation of its own.
 */
package com.ixlera.sdk.injector.persistence;

import android.support.annotation.Nullable;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.persistence.prefs.IInjectorPrefsStorage;
import com.ixlera.sdk.injector.persistence.prefs.InjectorSharedPrefsStorage;

import java.util.List;

public class InjectorAccountManager implements IInjectorAccountManager {
    private static IInjectorAccountManager instance;

    /**
     * Obtained once in the constructor; all reads and writes go through this one storage instance.
     */
    private final IInjectorPrefsStorage sharedPrefsStorage;

    private InjectorAccountManager() {
        this.sharedPrefsStorage = InjectorSharedPrefsStorage.getInstance();
    }

    public static IInjectorAccountManager getInstance() {
        if (instance == null) {
            instance = new InjectorAccountManager();
        }
        return instance;
    }

    @Nullable
    @Override
    public String getWalkthroughId() {
        // Returns null when no walkthrough id has been saved, because the storage reads with a
        // null default.
        return this.sharedPrefsStorage.getWalkthroughId();
    }

    @Override
    public void saveWalkthroughId(String walkthroughId) {
        this.sharedPrefsStorage.saveWalkthroughId(walkthroughId);
    }

    @Override
    public List<TemplateBanner> getIxleraBanners() {
        return sharedPrefsStorage.getIxleraBanners();
    }

    @Override
    public void saveIxleraBanners(List<TemplateBanner> banner) {
        sharedPrefsStorage.saveIxleraBanners(banner);
    }

    @Override
    public void addIxleraBanner(TemplateBanner banner) {
        // The storage reloads the whole list, appends and saves it again, so adding the same
        // banner twice stores it twice.
        sharedPrefsStorage.addIxleraBanner(banner);
    }

    @Override
    public boolean isBannerDisplayed(String htmlBodyHash) {
        return sharedPrefsStorage.isBannerDisplayed(htmlBodyHash);
    }

    @Override
    public void saveDisplayedBanner(String htmlBodyHash) {
        // Saving a hash that is already recorded changes nothing.
        sharedPrefsStorage.saveDisplayedBanner(htmlBodyHash);
    }
}
