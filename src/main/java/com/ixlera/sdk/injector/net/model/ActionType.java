/*
 * Lists the kinds of action a page can take when it is clicked.
 */
package com.ixlera.sdk.injector.net.model;

public enum ActionType {
    NONE,
    DEEP_LINK,
    OPEN_URL
}
