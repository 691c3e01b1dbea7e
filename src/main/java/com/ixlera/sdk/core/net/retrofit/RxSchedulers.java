/*
 * Supplies RxJava schedulers: the io() pool for blocking network work and the Android main thread
 * for delivering results.
 */
package com.ixlera.sdk.core.net.retrofit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers implements SchedulerProvider {

    @Override
    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
