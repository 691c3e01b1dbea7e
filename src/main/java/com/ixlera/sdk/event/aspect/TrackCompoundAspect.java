/*
 * Advises woven CompoundButton.OnCheckedChangeListener.onCheckedChanged and, in FINE mode only,
 * sends a check or uncheck event through onCompoundInteracted. The public constants equal the
 * literals that the handler uses, but the handler does not read them, so changing them here does
 * not change what is sent.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.CompoundButton;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackCompoundAspect extends BaseViewAspect {

    public static final String COMPOUND_BUTTON_TYPE = "CompoundButtonType";
    public static final String CHECKBOX = "Checkbox";
    public static final String SWITCH = "Switch";
    public static final String RADIO_BUTTON = "Radio button";

    public static final String LABEL_CHECKED = "compoundbutton.check";
    public static final String LABEL_UNCHECKED = "compoundbutton.uncheck";

    @Before("execution(* android.widget.CompoundButton.OnCheckedChangeListener.onCheckedChanged(android.widget.CompoundButton, boolean)) "
            + "&& args(compoundButton, isChecked)")
    public void trackCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is taken from the callback arguments, so it carries the new state rather than
        // a value read back from the view.
        if (compoundButton != null && trackMode == TrackMode.FINE) {
            onCompoundInteracted(compoundButton, isChecked);
        }
    }
}
