/*
 * Advises woven TimePicker.OnTimeChangedListener.onTimeChanged and, in FINE mode, sends the time
 * through onTimePickerInteracted.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.TimePicker;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackTimeAspect extends BaseViewAspect {

    public static final String LABEL = "timepicker.select";

    @Before("execution(* android.widget.TimePicker.OnTimeChangedListener.onTimeChanged(android.widget.TimePicker, int, int)) "
            + "&& args(timePicker, hourOfDay, minute)")
    public void trackTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        // hourOfDay is in 24-hour form, so hour 14 and minute 5 give the label "14:05".
        if (timePicker != null && trackMode == TrackMode.FINE) {
            onTimePickerInteracted(timePicker, hourOfDay, minute);
        }
    }

    public interface TimeParams {
        String HOUR = "hour";
        String MINUTE = "minute";
    }
}
