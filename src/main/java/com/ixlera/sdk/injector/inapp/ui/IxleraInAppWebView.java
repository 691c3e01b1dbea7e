/*
 * WebView for an in-app message that reports its removal from the window to one optional listener.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of an in-app message; tells its listener when it leaves the window.
 */
public class IxleraInAppWebView extends WebView {

    private IWebViewListener onWindowDetachListener;

    public IxleraInAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWindowDetachListener(IWebViewListener listener) {
        this.onWindowDetachListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass detach runs first and then the listener; with no listener set, detaching
        // does nothing extra.
        super.onDetachedFromWindow();
        if (onWindowDetachListener != null) {
            onWindowDetachListener.onWindowDetached();
        }
    }
}
