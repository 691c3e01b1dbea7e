package com.ixlera.sdk.event;

import android.app.Activity;
import android.support.annotation.Nullable;

public interface UiStateListener {

    /**
     * The activity in front changed; null when none is.
     */
    void onCurrentActivityChanged(@Nullable Activity activity);
}
