/*
 * Checked exception for a rejected phone number; the factory places the given number, in quotes,
 * inside the message.
 */
package com.ixlera.sdk.injector.net.exception;

public class InvalidPhoneNumberException extends Exception
{
    public InvalidPhoneNumberException(String message) {
        super(message);
    }

    public static InvalidPhoneNumberException createInvalidPhoneNumberException(String phoneNumber) {
        return new InvalidPhoneNumberException("\"" + phoneNumber + "\" is an invalid phone number.");
    }
}
