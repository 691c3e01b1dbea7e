/*
 * Ixlera.init hands this to Injector.init, which calls it when a location update is required.
 */
package com.ixlera.sdk.core.listeners;

public interface OnLocationUpdateListener {
    void onLocationUpdateRequired();
}
