package com.ixlera.sdk.core.utils;

import io.reactivex.disposables.Disposable;

public class DisposableUtils {

    /**
     * Null-safe; a disposable that is already disposed is left alone.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
