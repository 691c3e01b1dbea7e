/*
 * Declares the actions an in-app message's script can trigger: closing, opening a URL or deep
 * link, tracking events and custom actions.
 */
package com.ixlera.sdk.injector.inapp.ui;

/**
 * What an in-app message's JavaScript can call.
 */
public interface InAppJavascript {

    void close();

    void openUrl(String url);

    void openDeepLink(String deepLink);

    void trackCustomEvent(String name, String params, String label);

    void closeAndTrigger(String name, String params, String label);

    void handleCustomAction(String name, String params);
}
