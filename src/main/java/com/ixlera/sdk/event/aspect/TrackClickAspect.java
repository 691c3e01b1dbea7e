/*
 * Advises every woven OnClickListener.onClick and OnLongClickListener.onLongClick before its body
 * runs. In PLAIN or FINE mode it passes the clicked view to onClickOrTouchInteracted. These labels
 * become the event action whenever the view has text.
 */
package com.ixlera.sdk.event.aspect;

import android.view.View;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackClickAspect extends BaseViewAspect {

    private static final String CLICK_LABEL = "screen.click";
    private static final String LONG_CLICK_LABEL = "screen.longClick";

    @Before("execution(* android.view.View.OnClickListener.onClick(android.view.View)) "
            + "&& args(view)")
    public void trackClick(View view) {
        if (view != null && (trackMode == TrackMode.PLAIN || trackMode == TrackMode.FINE)) {
            onClickOrTouchInteracted(view, CLICK_LABEL);
        }
    }

    @Before("execution(* android.view.View.OnLongClickListener.onLongClick(android.view.View)) "
            + "&& args(view)")
    public void trackLongClick(View view) {
        if (view != null && (trackMode == TrackMode.PLAIN || trackMode == TrackMode.FINE)) {
            onClickOrTouchInteracted(view, LONG_CLICK_LABEL);
        }
    }
}
