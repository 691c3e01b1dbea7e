package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Hands each emitted item to dataListener2 first, then to the listener passed to execute.
 */
public class DataSuccessApiCall<T> extends BasicDataApiCall<T> {

    private final DataListener<T> dataListener2;

    public DataSuccessApiCall(@NonNull Observable<T> observable,
                              @NonNull DataListener<T> dataListener) {
        super(observable);
        this.dataListener2 = dataListener;
    }

    @Override
    protected void handleSuccess(T data) {
        dataListener2.onData(data);
        super.handleSuccess(data);
    }
}
