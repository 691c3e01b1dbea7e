/*
 * Callback with no arguments and no result, for an action.
 */
package com.ixlera.sdk.core.listeners;

public interface ActionListener {
    void onAction();
}
