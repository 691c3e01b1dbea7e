/*
 * Turns a failed network call into one error value. A Retrofit HttpException or an unsuccessful
 * Response supplies the HTTP code and an error body parsed with the shared Gson. Any other
 * throwable leaves the code at 0, which HttpErrorCategory maps to UNKNOWN. getMessage prefers the
 * server's message, then the cause's message, then "HTTP <code>".
 */
package com.ixlera.sdk.error;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.config.ServiceConfig;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * What a failed call reports: the HTTP code and category and the parsed error body when the server
 * answered, otherwise the cause alone.
 */
public class ApiError {

    /**
     * 0 when no HTTP answer was received.
     */
    private final int httpCode;
    @Nullable
    private final ApiErrorBody errorBody;
    @Nullable
    private final Throwable cause;

    public ApiError(Throwable throwable) {
        this.cause = throwable;
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            this.httpCode = ((HttpException) throwable).code();
            // response() can be null, and then there is no body to parse.
            this.errorBody = response == null ? null : parseErrorBody(response.errorBody());
        } else {
            this.httpCode = 0;
            this.errorBody = null;
        }
    }

    public ApiError(Response<?> response) {
        this.cause = null;
        this.httpCode = response.code();
        this.errorBody = parseErrorBody(response.errorBody());
    }

    /**
     * Returns null for a missing body or for one that cannot be read or parsed, so a malformed
     * error answer never raises another exception. body.string() consumes the body, so it can be
     * read only once.
     */
    @Nullable
    private static ApiErrorBody parseErrorBody(@Nullable ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            return ServiceConfig.getInstance().getGson().fromJson(body.string(), ApiErrorBody.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getHttpCode() {
        return httpCode;
    }

    public HttpErrorCategory getHttpErrorCategory() {
        return HttpErrorCategory.fromCode(httpCode);
    }

    @Nullable
    public ApiErrorBody getErrorBody() {
        return errorBody;
    }

    @Nullable
    public Throwable getCause() {
        return cause;
    }

    public String getMessage() {
        if (errorBody != null && errorBody.getMessage() != null) {
            return errorBody.getMessage();
        }
        // An exception with a null message gives the text "null" through String.valueOf. With no
        // cause and no body, code 500 gives "HTTP 500".
        return cause != null ? String.valueOf(cause.getMessage()) : "HTTP " + httpCode;
    }

    @Override
    public String toString() {
        return "ApiError{httpCode=" + httpCode + ", category=" + getHttpErrorCategory() + ", message="
                + getMessage() + "}";
    }
}
