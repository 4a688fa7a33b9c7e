/*
 * Formats a Unix time in seconds as a localized day, month and year string. The time is loaded
 * into a Calendar, and z chooses between the short and full month-name arrays. Day, month name and
 * year then fill the date_format_day_month_year resource.
 */
package ui.widget;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;

import app.font.Intrinsics;
import ru.pelraro.mailnews.R;

public final class DateFormatter {
    public static final DateFormatter instance = null;

    static {
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                return calendar;
            }
        };
    }

    // i is a Unix time in seconds.
    public static final String formatDate(Context context, int i, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Calendar calendar = Calendar.getInstance();
        calendar.get(1);
        Resources resources = context.getResources();
        // Multiplying by a long keeps the millisecond value from overflowing int.
        calendar.setTimeInMillis(i * 1000L);
        calendar.get(1);
        int i5 = z ? R.array.months_short : R.array.vk_months_full;
        // The month index is clamped to 11 so that a thirteenth month value can't index past a
        // twelve-name array.
        return resources.getString(R.string.date_format_day_month_year, Integer.valueOf(calendar.get(5)), resources.getStringArray(i5)[Math.min(calendar.get(2), 11)], Integer.valueOf(calendar.get(1)));
    }
}
