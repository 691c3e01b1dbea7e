/*
 * Supplies the RxJava schedulers for background I/O and for the main thread.
 */
package com.ixlera.sdk.core.net.retrofit;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler ioScheduler();

    Scheduler mainScheduler();
}
