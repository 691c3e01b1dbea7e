/*
 * Advises woven SeekBar.OnSeekBarChangeListener.onProgressChanged and, in FINE mode, sends the
 * progress through onSeekBarInteracted.
 */
package com.ixlera.sdk.event.aspect;

import android.widget.SeekBar;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings({"unused", "squid:S1192"})
@Aspect
public final class TrackSeekAspect extends BaseViewAspect {

    public static final String LABEL = "seekbar.slide";

    @Before("execution(* android.widget.SeekBar.OnSeekBarChangeListener.onProgressChanged(android.widget.SeekBar, int, boolean)) "
            + "&& args(seekBar, progress, fromUser)")
    public void trackProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The callback fires at each progress step, so a single drag produces one event per step.
        // fromUser tells user drags apart from changes made in code.
        if (seekBar != null && trackMode == TrackMode.FINE) {
            onSeekBarInteracted(seekBar, progress, fromUser);
        }
    }

    public interface SeekParams {
        String PROGRESS = "progress";
        String FROM_USER = "fromUser";
    }
}
