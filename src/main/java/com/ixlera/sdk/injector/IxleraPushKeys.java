package com.ixlera.sdk.injector;

/**
 * Keys of an Ixlera push's data map, and the issuer value that marks a push as Ixlera's.
 */
enum IxleraPushKeys {
    ISSUER("issuer"),
    CONTENT_TYPE("content_type"),
    MESSAGE_TYPE("message_type"),
    CONTENT("content"),
    /** "true" when the content is encrypted. */
    ENCRYPTED("encrypted"),
    IXLERA_ISSUER("ixlera");

    private final String apiKey;

    IxleraPushKeys(String apiKey) {
        this.apiKey = apiKey;
    }

    String getApiKey() {
        return apiKey;
    }
}
