/*
 * Holds one parameter of a command as Gson parses it from the JSON keys class_name, value and
 * position. validate checks class name, then value, then position, throwing on the first null or
 * empty class name, null value or negative position. An absent position stays 0, which passes.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

class MethodParameter implements Validable {
    @SerializedName("class_name")
    private String className;

    @SerializedName("value")
    private Object value;

    @SerializedName("position")
    private int position;

    public String getClassName() {
        return className;
    }

    public Object getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void validate() throws ValidationException {
        if (className == null || className.isEmpty()) {
            throw ValidationException.createEmptyFieldException("class name");
        }
        if (value == null) {
            throw ValidationException.createEmptyFieldException("value");
        }
        if (position < 0) {
            throw ValidationException.createFieldNegativeException("position");
        }
    }
}
