/*
 * Advises two woven callbacks, DatePickerDialog.OnDateSetListener.onDateSet and
 * DatePicker.OnDateChangedListener.onDateChanged. In FINE mode both go to the same handler, so
 * both produce identical datepicker.select events. monthOfYear is passed on unchanged and
 * zero-based, and the handler adds one when storing it.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.DatePicker;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackDateAspect extends BaseViewAspect {

    public static final String LABEL = "datepicker.select";

    @Before("execution(* android.app.DatePickerDialog.OnDateSetListener.onDateSet(android.widget.DatePicker, int, int, int)) "
            + "&& args(datePicker, year, monthOfYear, dayOfMonth)")
    public void trackDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        if (datePicker != null && trackMode == TrackMode.FINE) {
            onDatePickerInteracted(datePicker, year, monthOfYear, dayOfMonth);
        }
    }

    @Before("execution(* android.widget.DatePicker.OnDateChangedListener.onDateChanged(android.widget.DatePicker, int, int, int)) "
            + "&& args(datePicker, year, monthOfYear, dayOfMonth)")
    public void trackDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        if (datePicker != null && trackMode == TrackMode.FINE) {
            onDatePickerInteracted(datePicker, year, monthOfYear, dayOfMonth);
        }
    }

    /**
     * These names match the literal keys the handler writes. The handler uses its own strings, so
     * these constants must be kept equal by hand.
     */
    public interface DateParams {
        String YEAR = "year";
        String MONTH = "month";
        String DAY = "day";
    }
}
