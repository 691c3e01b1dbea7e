/*
 * Combines the extra hooks of SuccessApiCall and ErrorApiCall: the listeners given at construction
 * run before the ones passed to execute.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.error.ApiError;

import io.reactivex.Observable;

public class SuccessErrorApiCall<T> extends BasicApiCall<T> {

    private final SuccessListener successListener;
    private final ApiErrorListener errorListener;

    public SuccessErrorApiCall(@NonNull Observable<T> observable,
                       @NonNull SuccessListener successListener,
                       @NonNull ApiErrorListener errorListener) {
        super(observable);
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    protected void handleSuccess(T data) {
        successListener.onSuccess();
        super.handleSuccess(data);

    }

    @Override
    protected void handleError(Throwable error) {
        // This ApiError is separate from the one the superclass builds for the execute listener,
        // so the two listeners receive different objects for the same failure.
        ApiError apiError = new ApiError(error);
        errorListener.onApiError(apiError);
        super.handleError(error);
    }
}
