package com.ixlera.sdk.injector.callback;

/**
 * Implemented by the Application to handle the links of banners and walkthroughs itself. A true
 * result closes the screen.
 */
public interface OnInjectorListener {

    boolean onDeepLink(InjectorSource source, String deepLink);

    boolean onOpenUrl(InjectorSource source, String url);
}
