/*
 * Intercepts Activity.onCreate calls that take one argument, notes the first one and then runs it
 * unchanged. It also holds a helper that starts a data fetch on another thread. That helper blocks
 * the calling thread until the fetch callback fires or synalterTimeoutMillis passes.
 */
package com.ixlera.sdk.synalter.aspect;

import com.ixlera.sdk.synalter.BaseComponentAspect;
import com.ixlera.sdk.synalter.model.SynalterResponse;
import com.ixlera.sdk.synalter.provider.OnDataProvided;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public final class ComponentCreateAspect extends BaseComponentAspect {

    private boolean isLauncherCreated = false;

    /**
     * Marks the first created activity and proceeds with its onCreate.
     */
    @Around("execution(* android.app.Activity.onCreate(*)) && args(*)")
    public void trackOnCreateActivity(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!isLauncherCreated) {
            isLauncherCreated = true;
        }
        // Throwables from onCreate reach the caller.
        joinPoint.proceed();
    }

    private void getDataAndPauseThread() {
        // The current thread object is the monitor that this thread waits on and that the callback
        // notifies.
        final Thread lock = Thread.currentThread();
        // A one-element array lets the anonymous callback change the flag. If the callback has
        // already run, the wait is skipped.
        final boolean[] isWaitRequired = {true};

        synalterDataProvider.fetchOnNewThread(new OnDataProvided() {
            @Override
            public void onDataProvided(SynalterResponse synalterResponse) {
                isWaitRequired[0] = false;
                synchronized (lock){
                    lock.notify();
                }
            }
        });

        if (isWaitRequired[0]) {
            try {
                synchronized (lock) {
                    lock.wait(synalterTimeoutMillis);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
