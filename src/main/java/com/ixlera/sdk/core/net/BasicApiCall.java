/*
 * Wraps an RxJava Observable for calls where the caller learns only that a result arrived, not
 * what it was. The builder methods onSubscribe, doFinally and subscribeOn replace the stored
 * observable with a decorated one and return this. execute subscribes to whatever observable is
 * stored at that moment, so decorators must be applied before it. Emitted items pass through
 * handleSuccess to the completion listener, and errors pass through handleError, which subclasses
 * override to add their own listeners.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.utils.DisposableUtils;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class BasicApiCall<T> implements IApiCall<T> {

    @NonNull
    private Observable<T> observable;
    /**
     * Null until execute runs; a second execute replaces it, so cancel then reaches only the newer
     * subscription.
     */
    @Nullable
    private Disposable subscription;

    private ActionListener completeListener;
    private DataActionListener<ApiError> errorListener;

    public BasicApiCall(@NonNull Observable<T> observable) {
        this.observable = observable;
    }

    /**
     * Runs once per emitted item, so three items fire the completion listener three times. An
     * observable that completes without items fires nothing, because execute registers no
     * completion callback.
     */
    @CallSuper
    protected void handleSuccess(T data) {
        completeListener.onAction();
    }

    @CallSuper
    protected void handleError(Throwable error) {
        ApiError apiError = new ApiError(error);
        errorListener.onDataAction(apiError);
    }

    @Override
    public void cancel() {
        DisposableUtils.dispose(subscription);
    }

    @Override
    public BasicApiCall<T> doFinally(final ActionListener listener) {
        // RxJava runs this action after the observable completes or fails, or when cancel disposes
        // the subscription.
        observable = observable.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(@NonNull ActionListener completeListener, @NonNull DataActionListener<ApiError> errorListener) {
        this.completeListener = completeListener;
        this.errorListener = errorListener;

        this.subscription = observable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                handleSuccess(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }
        });
    }

    @Override
    @NonNull
    public Observable<T> getObservable() {
        return observable;
    }

    @Override
    public BasicApiCall<T> onSubscribe(final ActionListener listener) {
        observable = observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicApiCall<T> subscribeOn(Scheduler scheduler) {
        observable = observable.subscribeOn(scheduler);
        return this;
    }
}
