/*
 * Gson model of the server's JSON error answer: its status code, error name, message and per-field
 * causes. ApiError fills it from a response body.
 */
package com.ixlera.sdk.error;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON body of an error answer.
 */
public class ApiErrorBody {

    /**
     * Stays 0 when the JSON has no "status" key.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("error")
    private String error;
    @SerializedName("message")
    private String message;
    @SerializedName("errorCauses")
    private List<ApiErrorCause> errorCauses;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<ApiErrorCause> getErrorCauses() {
        // Never returns null. When the JSON had no errorCauses, a new empty list is returned, and
        // items added to that list are not kept.
        return errorCauses == null ? new ArrayList<ApiErrorCause>() : errorCauses;
    }

    @Override
    public String toString() {
        return "ApiErrorBody{status=" + status + ", error=" + error + ", message=" + message
                + ", errorCauses=" + errorCauses + "}";
    }
}
