/*
 * Checked exception whose fixed message says the client holds no token.
 */
package com.ixlera.sdk.client.model;

public class NoTokenException extends Exception {

    public NoTokenException() {
        super("The client holds no token.");
    }
}
