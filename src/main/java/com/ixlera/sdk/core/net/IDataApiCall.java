/*
 * Contract for calls that deliver each result or an ApiError. The builder methods return the
 * concrete BasicDataApiCall so they can be chained before execute starts the subscription.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public interface IDataApiCall<T> {
    Observable<T> getObservable();

    void cancel();

    void execute(@NonNull DataActionListener<T> dataListener,
                 @NonNull DataActionListener<ApiError> errorListener);

    BasicDataApiCall<T> doFinally(ActionListener listener);

    BasicDataApiCall<T> onSubscribe(ActionListener listener);

    BasicDataApiCall<T> subscribeOn(Scheduler scheduler);

}
