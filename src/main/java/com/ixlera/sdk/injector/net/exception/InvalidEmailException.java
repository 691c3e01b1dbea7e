/*
 * Checked exception for a rejected email address; the factory places the given address, in quotes,
 * inside the message.
 */
package com.ixlera.sdk.injector.net.exception;

public class InvalidEmailException extends Exception
{
    public InvalidEmailException(String message) {
        super(message);
    }

    public static InvalidEmailException createInvalidEmailException(String email) {
        return new InvalidEmailException("\"" + email + "\" is an invalid email address.");
    }
}
