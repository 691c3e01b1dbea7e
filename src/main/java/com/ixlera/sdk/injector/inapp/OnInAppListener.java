/*
 * Adapter base class; a subclass overrides only the callbacks it needs.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

/**
 * An IInAppListener that does nothing until a method is overridden, and shows every message.
 */
public abstract class OnInAppListener implements IInAppListener {

    /**
     * Shared instance that can stand wherever a listener is required.
     */
    public static final OnInAppListener NULL = new OnInAppListener() {
    };

    @Override
    public HashMap<String, Object> onContextFromAppRequired(InAppMessageData data) {
        // Returns a new empty map on each call, so the caller can add entries to it safely.
        return new HashMap<>();
    }

    @Override
    public void onCustomAction(String name, HashMap<String, Object> parameters, InAppMessageData data) {
    }

    @Override
    public void onDismissed(InAppMessageData data) {
    }

    @Override
    public void onHandledOpenDeepLink(InAppMessageData data) {
    }

    @Override
    public void onHandledOpenUrl(InAppMessageData data) {
    }

    @Override
    public void onShown(InAppMessageData data) {
    }

    @Override
    public boolean shouldShow(InAppMessageData data) {
        // A subclass that wants to suppress messages overrides this and returns false.
        return true;
    }
}
