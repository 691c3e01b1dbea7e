/*
 * Turns Android widget interactions into tracking events. Each protected on...Interacted handler
 * collects values specific to the widget into a TrackerParams.Builder and picks a label and an
 * action. The handler then calls sendEvent, which adds the view's resource entry name, the hosting
 * Activity's class name, the view's class name and the label, builds a CustomEvent and passes it
 * to Tracker.send. The static trackMode is shared by every subclass, and each aspect subclass
 * checks it before calling a handler.
 */
package com.ixlera.sdk.event;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixlera.sdk.event.model.CustomEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("squid:MaximumInheritanceDepth")
public abstract class BaseViewAspect {

    /**
     * Static, so one mode governs every subclass at once. It starts as DISABLED, which none of the
     * aspect subclasses accept, so nothing is tracked until setTrackMode is called.
     */
    protected static TrackMode trackMode = TrackMode.DISABLED;

    public static void setTrackMode(TrackMode trackMode) {
        BaseViewAspect.trackMode = trackMode;
    }

    /**
     * Only the view is known here, so current values are read back from the widget itself. The
     * instanceof order matters because later types are supertypes of earlier ones. SeekBar and
     * RatingBar are ProgressBars, and CompoundButton, EditText and CheckedTextView are TextViews,
     * so moving ProgressBar or TextView higher would swallow those cases. When a non-empty text is
     * found, it becomes the event label and the given label becomes the action. Otherwise the
     * given label serves as both.
     */
    protected void onClickOrTouchInteracted(@NonNull View view, @NonNull String label) {
        TrackerParams.Builder builder = new TrackerParams.Builder();

        String event = null;

        if (view instanceof SeekBar) {
            builder.add(DefaultKeys.PROGRESS, ((SeekBar) view).getProgress());

        } else if (view instanceof RatingBar) {
            builder.add("rating", ((RatingBar) view).getRating());

        } else if (view instanceof ProgressBar) {
            builder.add(DefaultKeys.PROGRESS, ((ProgressBar) view).getProgress());

        } else if (view instanceof DatePicker) {
            builder.add("year", ((DatePicker) view).getYear());
            // DatePicker months are zero-based, so March reads as 2 and is recorded as 3.
            builder.add("month", ((DatePicker) view).getMonth() + 1);
            builder.add("day", ((DatePicker) view).getDayOfMonth());

        } else if (view instanceof TimePicker) {
            builder.add("hour", ((TimePicker) view).getCurrentHour());
            builder.add("minute", ((TimePicker) view).getCurrentMinute());

        } else if (view instanceof NumberPicker) {
            builder.add("newValue", ((NumberPicker) view).getValue());

        } else if (view instanceof Spinner) {
            Object selectedItem = ((Spinner) view).getSelectedItem();
            // Only String or TextView items yield text. Any other item type adds no selectedItem
            // and falls back to the plain label.
            if (selectedItem instanceof String) {
                builder.add("selectedItem", (String) selectedItem);
                String selectedItemString = (String) selectedItem;
                if (!TextUtils.isEmpty(selectedItemString)) {
                    event = selectedItemString;
                }
            } else if (selectedItem instanceof TextView) {
                builder.add("selectedItem", ((TextView) selectedItem).getText().toString());
                CharSequence selectedItemString = ((TextView) selectedItem).getText();
                if (selectedItemString != null && !TextUtils.isEmpty(selectedItemString)) {
                    event = selectedItemString.toString();
                }
            }

        } else if (view instanceof CompoundButton) {
            builder.add(DefaultKeys.IS_CHECKED, ((CompoundButton) view).isChecked());
            builder.add(DefaultKeys.TEXT, ((CompoundButton) view).getText().toString());

            String text = ((CompoundButton) view).getText().toString();
            if (!TextUtils.isEmpty(text)) {
                event = text;
            }

        } else if (view instanceof RadioGroup) {

            // getResourceEntryName throws when nothing is checked (id -1) or the id has no
            // resource name. The exception is caught so the event is still sent, just without
            // checked_radio_id.
            try {
                builder.add("checked_radio_id",
                        view.getContext().getResources().getResourceEntryName(((RadioGroup) view).getCheckedRadioButtonId()));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        } else if (view instanceof EditText) {
            //nothing

        } else if (view instanceof CheckedTextView) {

            builder.add(DefaultKeys.IS_CHECKED, ((CheckedTextView) view).isChecked());
            builder.add(DefaultKeys.TEXT, ((CheckedTextView) view).getText().toString());

            String text = ((CheckedTextView) view).getText().toString();
            if (!TextUtils.isEmpty(text)) {
                event = text;
            }

        } else if (view instanceof TextView) {
            builder.add(DefaultKeys.TEXT, ((TextView) view).getText().toString());
            String text = ((TextView) view).getText().toString();
            if (!TextUtils.isEmpty(text)) {
                event = text;
            }
        }
        // The four-argument sendEvent takes (label, action), so the found text becomes the label
        // and the caller's label becomes the action.
        if (event != null) {
            sendEvent(view, event, label, builder);
        } else {
            sendEvent(view, label, builder);
        }
    }

    /**
     * monthOfYear is zero-based. It is stored as monthOfYear + 1 but passed unchanged to
     * Calendar.set, which also counts months from zero, so the formatted label shows the right
     * month.
     */
    protected void onDatePickerInteracted(@NonNull DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add("year", year);
        builder.add("month", monthOfYear + 1);
        builder.add("day", dayOfMonth);

        // Calendar.getInstance carries the current time of day, but only the date fields are
        // formatted, so it never reaches the label.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        Date date = calendar.getTime();
        sendEvent(datePicker, new SimpleDateFormat("dd.MM.yyyy").format(date), "datepicker.select", builder);
    }

    protected void onTimePickerInteracted(@NonNull TimePicker timePicker, int hour, int minute) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add("hour", hour);
        builder.add("minute", minute);

        Calendar calendar = Calendar.getInstance();
        // The date part is only a carrier for the hour and minute, since only HH:mm is formatted.
        // For example, hour 9 and minute 5 give the label "09:05".
        calendar.set(2000, 1, 1, hour, minute);
        Date date = calendar.getTime();
        sendEvent(timePicker, new SimpleDateFormat("HH:mm").format(date), "timepicker.select", builder);
    }

    /**
     * The label embeds the new value, so a change to 7 sends "Selected value : 7" with action
     * numberpicker.select.
     */
    protected void onNumberPickerInteracted(@NonNull NumberPicker numberPicker, int newValue, int oldValue) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add("newValue", newValue);
        builder.add("oldValue", oldValue);

        sendEvent(numberPicker, "Selected value : " + newValue, "numberpicker.select", builder);
    }

    /**
     * isChecked comes from the callback, so it reflects the new state. CompoundButtonType is added
     * only for CheckBox, Switch and RadioButton; other CompoundButton subclasses get no type. The
     * action is compoundbutton.check or compoundbutton.uncheck.
     */
    protected void onCompoundInteracted(@NonNull CompoundButton compoundButton, boolean isChecked) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add(DefaultKeys.IS_CHECKED, isChecked);
        builder.add(DefaultKeys.TEXT, compoundButton.getText().toString());

        if (compoundButton instanceof CheckBox) {
            builder.add("CompoundButtonType", "Checkbox");
        } else if (compoundButton instanceof Switch) {
            builder.add("CompoundButtonType", "Switch");
        } else if (compoundButton instanceof RadioButton) {
            builder.add("CompoundButtonType", "Radio button");
        }

        CharSequence text = compoundButton.getText();
        if (text != null) {
            sendEvent(compoundButton, text.toString(), isChecked ? "compoundbutton.check" : "compoundbutton.uncheck", builder);
        } else {
            sendEvent(compoundButton, isChecked ? "compoundbutton.check" : "compoundbutton.uncheck", builder);
        }
    }

    /**
     * The label and the action are both "radiogroup.check". When the group is cleared, checkedId
     * is -1, getResourceEntryName throws, and the event goes out without checked_radio_id.
     */
    protected void onRadioGroupInteracted(@NonNull RadioGroup radioGroup, int checkedId) {
        TrackerParams.Builder builder = new TrackerParams.Builder();

        try {
            builder.add("checked_radio_id", radioGroup.getContext().getResources().getResourceEntryName(checkedId));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        sendEvent(radioGroup, "radiogroup.check", builder);
    }

    /**
     * The item is read from the adapter at position rather than from the row view. The event is
     * attached to the row view, not to the AdapterView, so view_id, view_type and view_source
     * describe the selected row.
     */
    protected void onSpinnerInteracted(@NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add("item_position", position);
        builder.add("item_id", id);

        Object selectedItem = parent.getItemAtPosition(position);
        String event = null;

        if (selectedItem instanceof String) {
            builder.add("selectedItem", (String) selectedItem);
            event = (String) selectedItem;
        } else if (selectedItem instanceof TextView) {
            builder.add("selectedItem", ((TextView) selectedItem).getText().toString());
            event = ((TextView) selectedItem).getText().toString();
        }

        if (event != null) {
            sendEvent(view, event, "spinner.click", builder);
        } else {
            sendEvent(view, "spinner.click", builder);
        }
    }

    /**
     * The label is the progress as a string, so progress 42 sends label "42" with action
     * seekbar.slide.
     */
    protected void onSeekBarInteracted(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add(DefaultKeys.PROGRESS, progress);
        builder.add("fromUser", fromUser);
        sendEvent(seekBar, "" + progress, "seekbar.slide", builder);
    }

    /**
     * The float rating is turned into text, so 3.5 sends label "3.5".
     */
    protected void onRatingBarInteracted(@NonNull RatingBar ratingBar, float progress, boolean fromUser) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add("rating", progress);
        builder.add("fromUser", fromUser);
        sendEvent(ratingBar, "" + progress, "ratingbar.select", builder);
    }

    /**
     * Sends with "onBindViewHolder" as both label and action, and records only the adapter
     * position.
     */
    protected void onBindViewHolderInteracted(@NonNull View view, int position) {
        TrackerParams.Builder builder = new TrackerParams.Builder();
        builder.add("position", position);
        sendEvent(view, "onBindViewHolder", builder);
    }

    /**
     * Shorthand for events that have no separate action: the label is reused as the action.
     */
    private void sendEvent(View view, @NonNull String label, @NonNull TrackerParams.Builder builder) {
        sendEvent(view, label, label, builder);
    }

    /**
     * Nothing is sent when view is null. A view without a resource id makes getResourceEntryName
     * throw, and the event then lacks view_id. view_source is added only when the view's context
     * is itself an Activity, so a view whose context is a wrapper around an Activity gets no
     * source.
     */
    private void sendEvent(View view, @NonNull String label, @NonNull String action, @NonNull TrackerParams.Builder builder) {

        if (view != null) {
            try {
                builder.add(TrackParams.ID, view.getContext().getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
            }

            if (view.getContext() instanceof Activity) {
                builder.add(TrackParams.SOURCE, ((Activity) view.getContext()).getClass().getSimpleName());
            }

            builder.add(TrackParams.TYPE, view.getClass().getSimpleName());
            builder.add(TrackParams.VALUE, label);

            CustomEvent event =
                    new CustomEvent(action, label, builder.build());

            Tracker.send(event);
        }
    }

    /**
     * These keys are shared by several handlers. The same strings are repeated in the public key
     * interfaces of the aspect classes, so editing one copy does not change the other.
     */
    private interface DefaultKeys {
        String PROGRESS = "progress";
        String IS_CHECKED = "is_checked";
        String TEXT = "text";
    }

    /**
     * ID, SOURCE, TYPE and VALUE are the keys sendEvent adds to every event it sends.
     */
    private static interface TrackParams {
        String ACTION = "view_interacted";
        String ID = "view_id";
        String SOURCE = "view_source";
        String TYPE = "view_type";
        String VALUE = "autotrackValue";
    }

    /**
     * Each aspect subclass checks for its own modes. Touch tracking runs only in EAGER. Click and
     * long-click tracking run in PLAIN or FINE. All the widget-specific aspects run only in FINE.
     * DISABLED matches none of them.
     */
    public enum TrackMode {
        EAGER, PLAIN, FINE, DISABLED
    }
}
