/*
 * Contract for calls that report only completion or an ApiError. The builder methods return the
 * concrete BasicApiCall so they can be chained, and execute starts the subscription.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public interface IApiCall<T> {
    Observable<T> getObservable();

    void cancel();

    void execute(@NonNull ActionListener completeListener,
                 @NonNull DataActionListener<ApiError> errorListener);

    BasicApiCall<T> doFinally(ActionListener listener);

    BasicApiCall<T> onSubscribe(ActionListener listener);

    BasicApiCall<T> subscribeOn(Scheduler scheduler);
}
