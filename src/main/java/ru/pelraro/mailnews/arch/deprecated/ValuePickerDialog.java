/*
 * A dialog with two hour wheels side by side, a start hour and an end hour, each 0 to 23. Callers
 * preset them with setPeriod, and when OK is pressed the dialog reads both wheels and passes the
 * values to the listener. formatPeriod builds the text used to show a period elsewhere.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Picks a period of the day by its start and end hours (0-23); OK hands both to the listener.
 */
public class ValuePickerDialog extends AlertDialog {

    public interface OnPeriodSetListener {
        void onPeriodSet(int fromHours, int toHours);
    }

    private final NumberPicker fromPicker;
    private final NumberPicker toPicker;
    /**
     * May stay null, and then OK only closes the dialog.
     */
    private OnPeriodSetListener listener;

    public ValuePickerDialog(Context context) {
        super(context);
        fromPicker = hourPicker(context);
        toPicker = hourPicker(context);
        LinearLayout layout = new LinearLayout(context);
        // A width of 0 with weight 1 on both pickers splits the row into two equal halves.
        layout.addView(fromPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(toPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                // The wheels are read when the button is clicked, so the listener gets what the
                // user scrolled to, not the values given to setPeriod.
                listener.onPeriodSet(fromPicker.getValue(), toPicker.getValue());
            }
        });
        // An empty handler, so Cancel only closes the dialog and never calls the listener.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }

    private static NumberPicker hourPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(23);
        return picker;
    }

    /** The start and end hours, as AppPreferences.getSilentPeriod gives them. */
    public void setPeriod(int[] period) {
        // Expects an array of at least two values, start first; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        fromPicker.setValue(period[0]);
        toPicker.setValue(period[1]);
    }

    public void setOnPeriodSetListener(OnPeriodSetListener listener) {
        this.listener = listener;
    }

    /** "23:00 - 07:00" for {23, 7}. */
    public static String formatPeriod(int[] period) {
        // Locale.US keeps the digits ASCII on every device. %02d pads with zeros, so {9, 18} gives
        // "09:00 - 18:00". The range of the values is not checked.
        return String.format(Locale.US, "%02d:00 - %02d:00", period[0], period[1]);
    }
}
