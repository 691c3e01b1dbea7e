/*
 * Ixlera.init hands this to Client.init, which passes it on to ClientSDK.
 */
package com.ixlera.sdk.core.listeners;

public interface OnRegisterForPushListener {
    void onRegisterForPushRequired();
}
