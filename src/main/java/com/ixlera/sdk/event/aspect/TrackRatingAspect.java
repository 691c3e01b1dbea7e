/*
 * Advises woven RatingBar.OnRatingBarChangeListener.onRatingChanged and, in FINE mode, sends the
 * rating through onRatingBarInteracted.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.RatingBar;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackRatingAspect extends BaseViewAspect {

    public static final String LABEL = "ratingbar.select";

    @Before("execution(* android.widget.RatingBar.OnRatingBarChangeListener.onRatingChanged(android.widget.RatingBar, float, boolean)) "
            + "&& args(ratingBar, rating, fromUser)")
    public void trackRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is passed through unchanged, so changes made in code are sent as well and are
        // marked with fromUser false.
        if (ratingBar != null && trackMode == TrackMode.FINE) {
            onRatingBarInteracted(ratingBar, rating, fromUser);
        }
    }

    public interface RatingParams {
        String RATING = "rating";
        String FROM_USER = "fromUser";
    }
}
