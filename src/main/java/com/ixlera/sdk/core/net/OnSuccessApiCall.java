/*
 * Extends BasicApiCall so a no-argument listener is notified once the parent's own success
 * handling has run. The listener never receives the response object.
 */
package com.ixlera.sdk.core.net;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

public class OnSuccessApiCall<T> extends BasicApiCall<T> {

    private final OnSuccessListener listener;

    public OnSuccessApiCall(@NonNull Observable<T> observable, @NonNull OnSuccessListener listener) {
        super(observable);
        this.listener = listener;
    }

    @Override
    protected void handleSuccess(T response) {
        // The parent runs first, so its handling is complete before the listener fires.
        super.handleSuccess(response);
        listener.onSuccess();
    }
}
