/*
 * Checked exception for a password that does not match the stored one.
 */
package com.ixlera.sdk.injector.net.exception;

public class InvalidStoredPasswordException extends Exception
{
    public InvalidStoredPasswordException(String message) {
        super(message);
    }

    /**
     * Both arguments go unused; the message is fixed and contains neither password.
     */
    public static InvalidStoredPasswordException createInvalidPasswordException(String oldPassword, String storedPassword) {
        return new InvalidStoredPasswordException(
                "Provided password mismatches with the stored password.");
    }
}
