/*
 * Persistence contract for injector state: the saved walkthrough id, a stored list of template
 * banners, and the hashes of banner bodies already shown.
 */
package com.ixlera.sdk.injector.persistence;

import android.support.annotation.Nullable;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

import java.util.List;

public interface IInjectorAccountManager {
    @Nullable
    String getWalkthroughId();

    void saveWalkthroughId(String walkthroughId);

    List<TemplateBanner> getIxleraBanners();

    void saveIxleraBanners(List<TemplateBanner> banner);

    void addIxleraBanner(TemplateBanner banner);

    boolean isBannerDisplayed(String htmlBodyHash);

    void saveDisplayedBanner(String htmlBodyHash);
}
