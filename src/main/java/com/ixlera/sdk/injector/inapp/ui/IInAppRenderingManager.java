/*
 * Declares how in-app messages are shown: a flag for whether a campaign is on screen, listeners
 * for UI state and in-app events, and showing a variant either normally or as a test.
 */
package com.ixlera.sdk.injector.inapp.ui;

import com.ixlera.sdk.event.UiStateListener;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

public interface IInAppRenderingManager {

    boolean isCampaignCurrentlyShown();

    void registerUiStateListener(UiStateListener uiStateListener);

    void setInAppListener(IInAppListener inAppListener);

    void setIsCampaignCurrentlyShown(boolean value);

    void show(Variant variant, String inAppCode, Options options, Boolean isTest);

    void showTestingInApp(Variant variant, String inAppCode);
}
