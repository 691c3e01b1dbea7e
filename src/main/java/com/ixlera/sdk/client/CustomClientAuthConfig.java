/*
 * Holds a custom authentication base URL, checked against Android's web-URL pattern and always
 * stored with a trailing slash.
 */
package com.ixlera.sdk.client;

import android.support.annotation.NonNull;
import android.util.Patterns;

public class CustomClientAuthConfig {
    private final String baseURL;

    public CustomClientAuthConfig(@NonNull String baseURL) {
        if (!Patterns.WEB_URL.matcher(baseURL).matches()) {
            throw new IllegalArgumentException("Base URL is invalid.");
        }

        // The check runs first; a matching URL ending in "api" is stored as "api/".
        if (baseURL.charAt(baseURL.length() - 1) != '/') {
            baseURL += "/";
        }
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }
}
