/*
 * Advises woven AdapterView.OnItemSelectedListener.onItemSelected, so it covers any AdapterView
 * and not only Spinner. In FINE mode it sends the item selected at that position through
 * onSpinnerInteracted.
 */
package com.ixlera.sdk.event.aspect;

import android.view.View;
import android.widget.AdapterView;

import com.ixlera.sdk.event.BaseViewAspect;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@SuppressWarnings("unused")
@Aspect
public final class TrackSpinnerAspect extends BaseViewAspect {

    public static final String LABEL = "spinner.click";

    @Before("execution(* android.widget.AdapterView.OnItemSelectedListener.onItemSelected(android.widget.AdapterView, android.view.View, int, long)) "
            + "&& args(adapterView, view, position, id)")
    public void trackItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The selected row view is required as well as the adapter view, because the handler
        // attaches the event to the row. A selection delivered with a null view is not tracked.
        if (view != null && adapterView != null && trackMode == TrackMode.FINE) {
            onSpinnerInteracted(adapterView, view, position, id);
        }
    }

    public interface SpinnerParams {
        String SELECTED_ITEM = "selectedItem";
        String ITEM_POSITION = "item_position";
        String ITEM_ID = "item_id";
    }
}
