/*
 * Creates the shared UiStateNotifier on the first call and returns that same instance on every
 * later call.
 */
package com.ixlera.sdk.event;

public abstract class UiStateNotifierProvider {

    private static UiStateNotifier notifier;

    public static UiStateNotifier getNotifier() {
        if (notifier == null) {
            notifier = new UiStateNotifier();
        }
        return notifier;
    }
}
