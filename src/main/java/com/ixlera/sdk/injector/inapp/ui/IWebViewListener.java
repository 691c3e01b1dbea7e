/*
 * Declares the callback for when the in-app WebView leaves its window.
 */
package com.ixlera.sdk.injector.inapp.ui;

public interface IWebViewListener {
    void onWindowDetached();
}
