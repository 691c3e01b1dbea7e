/*
 * Lifecycle callback that tracks the resumed activity as current. A resume sets it, a pause of
 * that same activity clears it, and each change goes to every registered listener in registration
 * order. The other lifecycle callbacks do nothing.
 */
package com.ixlera.sdk.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities to know which one is in front, and tells its listeners.
 */
public class UiStateNotifier implements Application.ActivityLifecycleCallbacks {

    /**
     * Listeners are never removed, and a listener registered twice is called twice.
     */
    private final List<UiStateListener> listeners = new ArrayList<>();
    @Nullable
    private Activity currentActivity;

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void registerUiStateListener(UiStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners are called even when the value has not changed.
     */
    private void setCurrentActivity(@Nullable Activity activity) {
        currentActivity = activity;
        for (UiStateListener listener : listeners) {
            listener.onCurrentActivityChanged(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only a pause of the current activity clears it; a pause of any other activity leaves the
        // current one in place.
        if (activity == currentActivity) {
            setCurrentActivity(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
