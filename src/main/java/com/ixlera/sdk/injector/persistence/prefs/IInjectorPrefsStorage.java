/*
 * Key-value storage contract behind the injector account manager; banners are kept as one whole
 * list, and displayed banners are tracked by the hash of their HTML body.
 */
package com.ixlera.sdk.injector.persistence.prefs;

import android.support.annotation.Nullable;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

import java.util.List;

public interface IInjectorPrefsStorage {
    @Nullable
    String getWalkthroughId();

    void saveWalkthroughId(String walkthroughId);

    List<TemplateBanner> getIxleraBanners();

    void saveIxleraBanners(List<TemplateBanner> banner);

    void addIxleraBanner(TemplateBanner banner);

    boolean isBannerDisplayed(String htmlBodyHash);

    void saveDisplayedBanner(String htmlBodyHash);
}
