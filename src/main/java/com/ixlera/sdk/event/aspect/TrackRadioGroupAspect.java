/*
 * Advises woven RadioGroup.OnCheckedChangeListener.onCheckedChanged and, in FINE mode, sends a
 * radiogroup.check event for the checked button id through onRadioGroupInteracted.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.RadioGroup;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public class TrackRadioGroupAspect extends BaseViewAspect {

    public static final String LABEL = "radiogroup.check";

    @Before("execution(* android.widget.RadioGroup.OnCheckedChangeListener.onCheckedChanged(android.widget.RadioGroup, int)) "
            + "&& args(radioGroup, checkedId)")
    public void trackRadioGroupCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is -1 when the group is cleared. The handler still sends an event, just
        // without the entry name.
        if (radioGroup != null && trackMode == TrackMode.FINE) {
            onRadioGroupInteracted(radioGroup, checkedId);
        }
    }

    public interface CompoundParams {
        String CHECKED_RADIO = "checked_radio_id";
    }
}
