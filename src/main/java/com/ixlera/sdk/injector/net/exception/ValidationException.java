/*
 * Checked exception for invalid server data, with factories that quote the field name.
 */
package com.ixlera.sdk.injector.net.exception;

public class ValidationException extends Exception
{
    public ValidationException(String message) {
        super(message);
    }

    public static ValidationException createEmptyFieldException(String field) {
        // For the field button the message reads "button" must not be empty.
        return new ValidationException("\"" + field + "\" must not be empty.");
    }

    public static ValidationException createFieldNegativeException(String field) {
        return new ValidationException("\"" + field + "\" must not be negative.");
    }
}
