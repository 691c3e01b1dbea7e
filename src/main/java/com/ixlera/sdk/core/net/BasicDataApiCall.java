/*
 * Wraps an RxJava Observable for calls whose result is handed to the caller. onSubscribe,
 * doFinally and subscribeOn each replace the stored observable with a decorated one and return
 * this for chaining. execute subscribes to the observable stored at that time, so decorators must
 * be applied before execute. Each emitted item goes through handleSuccess to the data listener,
 * and an error goes through handleError to the error listener as an ApiError.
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

public class BasicDataApiCall<T> implements IDataApiCall<T> {

    @NonNull
    private Observable<T> observable;
    @Nullable
    private Disposable subscription;

    /**
     * Null until execute assigns them; handleSuccess and handleError dereference them, so those
     * methods are only reached through the subscription made by execute.
     */
    private DataActionListener<T> dataListener;
    private DataActionListener<ApiError> errorListener;

    public BasicDataApiCall(@NonNull Observable<T> observable) {
        this.observable = observable;
    }

    @CallSuper
    protected void handleSuccess(T data) {
        // Called once per item: an observable emitting two items delivers both, in order, to the
        // same listener, while one that completes without items delivers nothing.
        dataListener.onDataAction(data);
    }

    @CallSuper
    protected void handleError(Throwable error) {
        ApiError apiError = new ApiError(error);
        errorListener.onDataAction(apiError);
    }

    @Override
    public void cancel() {
        // Disposes only the subscription from the latest execute; disposing also triggers any
        // action added through doFinally.
        DisposableUtils.dispose(subscription);
    }

    @Override
    public BasicDataApiCall<T> doFinally(final ActionListener listener) {
        observable = observable.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public void execute(@NonNull DataActionListener<T> dataListener, @NonNull DataActionListener<ApiError> errorListener) {
        this.dataListener = dataListener;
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
    public BasicDataApiCall<T> onSubscribe(final ActionListener listener) {
        observable = observable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                listener.onAction();
            }
        });
        return this;
    }

    @Override
    public BasicDataApiCall<T> subscribeOn(Scheduler scheduler) {
        observable = observable.subscribeOn(scheduler);
        return this;
    }
}
