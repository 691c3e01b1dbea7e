/*
 * An event of type "screen-visited" with action "screen.visited". The screen name becomes its
 * label, and parameters are optional.
 */
package com.ixlera.sdk.event.model.interaction;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class VisitedScreenEvent extends Event {

    public VisitedScreenEvent(@NonNull String screenName, @Nullable TrackerParams params) {
        super("screen-visited", "screen.visited", screenName, params);
    }
}
