/*
 * Sides on which a page's close button can be placed.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

public enum Alignment {
    LEFT,
    RIGHT
}
