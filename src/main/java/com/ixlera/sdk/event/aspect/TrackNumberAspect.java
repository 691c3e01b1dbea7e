/*
 * Advises woven NumberPicker.OnValueChangeListener.onValueChange and, in FINE mode, sends the new
 * and old values through onNumberPickerInteracted.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.NumberPicker;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackNumberAspect extends BaseViewAspect {

    public static final String LABEL = "numberpicker.select";

    /**
     * The callback supplies the old value before the new one, but the handler takes the new one
     * first. The arguments are swapped in the call below on purpose, so reordering either side
     * mixes up the two values.
     */
    @Before("execution(* android.widget.NumberPicker.OnValueChangeListener.onValueChange(android.widget.NumberPicker, int, int)) "
            + "&& args(numberPicker, oldValue, newValue)")
    public void trackValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        if (numberPicker != null && trackMode == TrackMode.FINE) {
            onNumberPickerInteracted(numberPicker, newValue, oldValue);
        }
    }

    public interface NumberParams {
        String NEW_VALUE = "newValue";
        String OLD_VALUE = "oldValue";
    }
}
