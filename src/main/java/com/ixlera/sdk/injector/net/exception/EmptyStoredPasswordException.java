/*
 * Checked exception signalling that no stored password exists; the factory method builds it with a
 * fixed message.
 */
package com.ixlera.sdk.injector.net.exception;

public class EmptyStoredPasswordException extends Exception
{
    public EmptyStoredPasswordException(String message) {
        super(message);
    }

    public static EmptyStoredPasswordException createInvalidPasswordException() {
        return new EmptyStoredPasswordException("Stored password does not exist.");
    }
}
