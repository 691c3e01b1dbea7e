/*
 * Checked exception for a failed decryption that keeps its cause.
 */
package com.ixlera.sdk.core.types.exceptions;

public class DecryptionException extends Exception {

    public DecryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
