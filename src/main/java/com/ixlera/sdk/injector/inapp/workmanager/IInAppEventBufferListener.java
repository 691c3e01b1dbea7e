/*
 * Declares the callback for when the work of adding an event has finished.
 */
package com.ixlera.sdk.injector.inapp.workmanager;

public interface IInAppEventBufferListener {
    void onEventAddedWorkFinished();
}
