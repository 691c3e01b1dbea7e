package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

/**
 * Told what happens to an in-app message, and asked whether to show it.
 */
public interface IInAppListener {

    HashMap<String, Object> onContextFromAppRequired(InAppMessageData data);

    void onCustomAction(String name, HashMap<String, Object> parameters, InAppMessageData data);

    void onDismissed(InAppMessageData data);

    void onHandledOpenDeepLink(InAppMessageData data);

    void onHandledOpenUrl(InAppMessageData data);

    void onShown(InAppMessageData data);

    boolean shouldShow(InAppMessageData data);
}
