/*
 * Variant of BasicApiCall that also reports failures to a listener given at construction.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.error.ApiError;

import io.reactivex.Observable;

public class ErrorApiCall<T> extends BasicApiCall<T> {

    private final ApiErrorListener errorListener;

    public ErrorApiCall(@NonNull Observable<T> observable,
                        @NonNull ApiErrorListener errorListener) {
        super(observable);
        this.errorListener = errorListener;
    }

    @Override
    protected void handleError(Throwable error) {
        ApiError apiError = new ApiError(error);
        // Runs before the listener passed to execute. Each listener gets its own ApiError, built
        // from the same Throwable.
        errorListener.onApiError(apiError);
        super.handleError(error);
    }
}
