// Stand-in for the maker's UI kit date dialog (ru.pelraro.uikit.dialog.DateSelectDialog): a plain
// android.app.DatePickerDialog that hands the picked date to its OnDateSelectedListener.
package ru.pelraro.uikit.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class DateSelectDialog extends DatePickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DateSelectDialog(Context context, OnDateSelectedListener listener, int year, int month, int day) {
        super(context, (view, y, m, d) -> listener.onDateSelected(view, y, m, d), year, month, day);
    }

    public DatePicker getPicker() {
        return getDatePicker();
    }
}
