/*
 * Declares a validation step that throws ValidationException when an object is not usable.
 */
package com.ixlera.sdk.injector.net.exception;

public interface Validable {
    void validate() throws ValidationException;
}
