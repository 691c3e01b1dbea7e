package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Hands each emitted item to the listener given at construction first, then to the listener
 * passed to execute.
 */
public class DataSuccessApiCall<T> extends BasicDataApiCall<T> {

    private final DataListener<T> dataListener;

    public DataSuccessApiCall(@NonNull Observable<T> observable,
                              @NonNull DataListener<T> dataListener) {
        super(observable);
        this.dataListener = dataListener;
    }

    @Override
    protected void handleSuccess(T data) {
        dataListener.onData(data);
        super.handleSuccess(data);
    }
}
