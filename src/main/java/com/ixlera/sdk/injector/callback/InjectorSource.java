/*
 * Tells an OnInjectorListener whether a link came from a banner or a walkthrough.
 */
package com.ixlera.sdk.injector.callback;

public enum InjectorSource {
    BANNER,
    WALKTHROUGH
}
