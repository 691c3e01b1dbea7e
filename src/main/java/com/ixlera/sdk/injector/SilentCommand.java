/*
 * Gson model of a silent push command; validate checks the method name and every parameter before
 * the command is used.
 */
package com.ixlera.sdk.injector;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * A command sent in a silent push: a method name and its parameters.
 */
public class SilentCommand implements Validable {

    @SerializedName("method_name")
    private String methodName;
    /**
     * Gson builds this class through its no-argument constructor, so a missing "parameters" key
     * leaves this empty list. An explicit JSON null sets the field to null.
     */
    @SerializedName("parameters")
    private List<MethodParameter> parameters = new ArrayList<>();

    public String getMethodName() {
        return methodName;
    }

    @Override
    public void validate() throws ValidationException {
        if (methodName == null || methodName.isEmpty()) {
            throw ValidationException.createEmptyFieldException("method name");
        }
        // A null list passes. Each parameter is validated in order, and the first failure
        // propagates.
        if (parameters != null) {
            for (MethodParameter parameter : parameters) {
                parameter.validate();
            }
        }
    }
}
