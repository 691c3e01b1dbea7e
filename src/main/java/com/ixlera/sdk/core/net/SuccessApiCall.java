/*
 * Adds a no-argument success listener, given at construction. It runs for each emitted item before
 * the completion listener passed to execute, and it never sees the item itself.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public class SuccessApiCall<T> extends BasicApiCall<T> {

    private final SuccessListener successListener;

    public SuccessApiCall(@NonNull Observable<T> observable,
                          @NonNull SuccessListener successListener){
        super(observable);
        this.successListener = successListener;
    }

    @Override
    protected void handleSuccess(T data) {

        successListener.onSuccess();
        super.handleSuccess(data);
    }
}
