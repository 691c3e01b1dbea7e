/*
 * Banner callbacks: asked before a banner is shown, then told when it is shown and when it is
 * closed.
 */
package com.ixlera.sdk.injector.callback;

import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;

public interface OnBannerListener {

    /**
     * Default that lets every banner show and ignores the events, so callers need no null checks.
     */
    OnBannerListener NULL = new OnBannerListener() {
        @Override
        public boolean shouldPresent(TemplateBanner templateBanner) {
            return true;
        }

        @Override
        public void onPresented() {
        }

        @Override
        public void onClosed() {
        }
    };

    boolean shouldPresent(TemplateBanner templateBanner);

    void onPresented();

    void onClosed();
}
