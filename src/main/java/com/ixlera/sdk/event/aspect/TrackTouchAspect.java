/*
 * Advises woven View.OnTouchListener.onTouch and, in EAGER mode only, records the touched view
 * through onClickOrTouchInteracted, with "onTouch" as the action or label.
 */
package com.ixlera.sdk.event.aspect;

import android.view.MotionEvent;
import android.view.View;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackTouchAspect extends BaseViewAspect {

    private static final String LABEL = "onTouch";

    @Before("execution(* android.view.View.OnTouchListener.onTouch(android.view.View, android.view.MotionEvent)) "
            + "&& args(view, motionEvent)")
    public void trackTouch(View view, MotionEvent motionEvent) {
        // onTouch runs for each MotionEvent of a gesture, such as down, each move and up, so one
        // gesture yields several events. The motionEvent itself is not recorded.
        if (view != null && trackMode == TrackMode.EAGER) {
            onClickOrTouchInteracted(view, LABEL);
        }
    }
}
