/*
 * Time ranges are pairs of seconds since midnight made by toSeconds. One test shows the dialog
 * with 22:30 to 07:00, cancels it, idles the looper and expects the listener to get both ends. The
 * others build local timestamps with at() on a single fixed day and check isInRange for a range
 * that crosses midnight and for one inside a day; both ends count as inside.
 */
package ru.pelraro.contentapps.engine.ctrl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The silent hours of the news push: the picker dialog and the range check the push uses. */
@RunWith(RobolectricTestRunner.class)
public class TimeRangeDialogTest {

    private static long at(int hour, int minute) {
        // Local time in the default zone; only the hour and minute vary between calls.
        return new GregorianCalendar(2024, Calendar.MARCH, 5, hour, minute).getTimeInMillis();
    }

    @Test
    public void dialogReportsThePickedRangeWhenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] reported = new int[2];
        TimeRangeDialog dialog = new TimeRangeDialog(activity)
                .setRange(TimeRangeDialog.toSeconds(22, 30), TimeRangeDialog.toSeconds(7, 0))
                .setListener((start, end) -> { reported[0] = start; reported[1] = end; });
        dialog.show();
        // Closing the dialog by cancel still reports the range to the listener.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // 22*3600 + 30*60 = 81000 and 7*3600 = 25200.
        assertArrayEquals(new int[]{81000, 25200}, reported);
    }

    @Test
    public void rangeOverMidnightHoldsTheLateEveningAndTheNight() {
        int[] night = {TimeRangeDialog.toSeconds(22, 0), TimeRangeDialog.toSeconds(7, 0)};
        // With the start after the end, a time counts as inside if it is at or after the start or
        // at or before the end: 23:30 and 03:00 are both inside.
        assertTrue(TimeRangeDialog.isInRange(at(23, 30), night));
        assertTrue(TimeRangeDialog.isInRange(at(3, 0), night));
        assertTrue(TimeRangeDialog.isInRange(at(22, 0), night));
        assertTrue(TimeRangeDialog.isInRange(at(7, 0), night));
        assertFalse(TimeRangeDialog.isInRange(at(12, 0), night));
        // The end is inclusive to the minute: 07:00 is inside and 07:01 is not.
        assertFalse(TimeRangeDialog.isInRange(at(7, 1), night));
    }

    @Test
    public void rangeWithinOneDay() {
        int[] day = {TimeRangeDialog.toSeconds(8, 30), TimeRangeDialog.toSeconds(20, 0)};
        assertTrue(TimeRangeDialog.isInRange(at(12, 0), day));
        // The start is inclusive as well: 08:29 is just before the 08:30 start.
        assertFalse(TimeRangeDialog.isInRange(at(8, 29), day));
        assertFalse(TimeRangeDialog.isInRange(at(23, 0), day));
    }
}
