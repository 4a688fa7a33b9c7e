/*
 * Edits and tests a daily time range held as seconds since midnight, at minute precision. The
 * dialog fills two 24-hour pickers from setRange, and when it closes through dismissDialog it
 * reports both picker values to the TimeRangeListener. The static helpers convert, format and test
 * such ranges, including ranges that pass midnight.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;

public final class TimeRangeDialog extends CustomDialog {
    
    TimePicker startPicker;
    TimePicker endPicker;
    TimeRangeListener listener;
    
    public TimeRangeDialog(Context context) {
        super(context);
        
        inflateBody(LayoutRes.time_range_dialog);
        
        startPicker = (TimePicker) body.findViewById(ViewIds.timeStart);
        endPicker = (TimePicker) body.findViewById(ViewIds.timeEnd);
        
        set24HourView(startPicker);
        set24HourView(endPicker);
    }
    
    private TimeRangeDialog setPickerTime(TimePicker picker, int seconds) {
        // 34200 seconds gives hour 9 and, through minuteOf, minute 30.
        picker.setCurrentHour(seconds / 60 / 60);
        picker.setCurrentMinute(minuteOf(seconds));
        return this;
    }

    private static int pickerSeconds(TimePicker timePicker) {
        return toSeconds(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    }

    public final TimeRangeDialog setRange(int... hourRangeSeconds) {
        // Any other number of values leaves the pickers unchanged.
        if (hourRangeSeconds.length == 2) {
            setPickerTime(startPicker, hourRangeSeconds[0]);
            setPickerTime(endPicker, hourRangeSeconds[1]);
        }
        return this;
    }
    
    public final TimeRangeDialog setListener(TimeRangeListener listener) {
        this.listener = listener;
        return this;
    }
    
    public static int toSeconds(int hour, int minute) {
        return hour * 3600 + minute * 60;
    }
    
    /**
     * Adds 24 hours, so an early-morning time sorts after an evening start.
     */
    private static int toNextDayOffset(int seconds) {
        return toSeconds(24 + seconds / 60 / 60, minuteOf(seconds));
    }
    
    private static int minuteOf(int seconds) {
        int hours = seconds / 60/ 60;
        // Leftover seconds are dropped: 34230 gives 9 hours and 1830 seconds left, so minute 30.
        return (seconds - hours *3600 ) / 60;
    }
    
    private static String formatTime(int seconds) {
        // Hours are not padded but minutes are: 32700 formats as "9:05".
        return new StringBuffer()
        .append(seconds / 60 / 60).append(':')
        .append(String.format("%02d", minuteOf(seconds))).toString();
    }

    /**
     * Uses the default time zone and ignores seconds. Both bounds are inclusive, and the array
     * needs at least two values.
     */
    public static final boolean isInRange(long m, int... hourRangeSeconds) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(m);
        
        int seconds = toSeconds(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        int start = hourRangeSeconds[0];
        int end = hourRangeSeconds[1];
        
        // Take 22:00 to 6:00 (79200 to 21600): end becomes 108000. 23:00 stays 82800 and is
        // inside, 3:00 becomes 97200 and is inside, and 12:00 becomes 129600 and is outside.
        if (end < start) {
            end = toNextDayOffset(end);
            if (seconds < start) {
                seconds = toNextDayOffset(seconds);
            }
        }
        
        return seconds >= start && seconds <= end;
    }
    
    public static final String formatRange(int... hourRangeSeconds) {
        return formatTime(hourRangeSeconds[0]) + " - " + formatTime(hourRangeSeconds[1]);
    }

    private static void set24HourView(TimePicker picker) {
        picker.setIs24HourView(true);
    }
    
    @Override
    protected final void dismissDialog() {
        // Both the outer tap and cancel end here, so the listener gets the picker values on every
        // such close, even if nothing was changed.
        super.dismissDialog();
        if (listener != null) {
            listener.onRangeChanged(pickerSeconds(startPicker), pickerSeconds(endPicker));
        }
    }

}
