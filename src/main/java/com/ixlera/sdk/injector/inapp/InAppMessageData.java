/*
 * Holds an in-app message's fixed code, variant, parameters and test flag. url and deepLink stay
 * null until their setters record the link that was opened.
 */
package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

/**
 * What the app is told of an in-app message: its code, variant and parameters, and the link it
 * opened, if any.
 */
public class InAppMessageData {

    private final String inAppCode;
    private final String variantId;
    private final HashMap<String, Object> additionalParameters;
    /**
     * Boxed, so it can be null; unboxing the result of isTest in a boolean context then throws.
     */
    private final Boolean isTest;
    private String url;
    private String deepLink;

    public InAppMessageData(String inAppCode, String variantId, HashMap<String, Object> additionalParameters, Boolean isTest) {
        this.inAppCode = inAppCode;
        this.variantId = variantId;
        // Stored without copying, so the map is shared with the caller.
        this.additionalParameters = additionalParameters;
        this.isTest = isTest;
    }

    public String getInAppCode() {
        return inAppCode;
    }

    public String getVariantId() {
        return variantId;
    }

    public HashMap<String, Object> getAdditionalParameters() {
        return additionalParameters;
    }

    public Boolean isTest() {
        return isTest;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
