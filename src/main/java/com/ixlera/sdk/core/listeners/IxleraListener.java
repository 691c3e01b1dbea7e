/*
 * Ixlera.init calls this once, after all of its modules have started.
 */
package com.ixlera.sdk.core.listeners;

public interface IxleraListener {
    void onInitializationCompleted();
}
