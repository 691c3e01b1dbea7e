package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

/**
 * One reason of a rejected request; field names the rejected part, such as "list[3]".
 */
public class ApiErrorCause {

    @SerializedName("field")
    private String field;
    @SerializedName("message")
    private String message;

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return field + ": " + message;
    }
}
