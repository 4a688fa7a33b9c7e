/*
 * Checks how RelativeTimeFormatter turns a publication time in epoch seconds into a relative
 * label. The unit grows from just now through minutes, hours and days, and a time ten days old
 * falls back to a short date in the default locale.
 */
package news.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Publication times of news items: seconds since the epoch to "N units ago", or a date when old. */
@RunWith(RobolectricTestRunner.class)
public class RelativeTimeFormatterTest {

    private static long secondsAgo(long seconds) {
        // Converts the wall clock to seconds and subtracts, so a negative argument gives a future
        // time; secondsAgo(-600) is ten minutes ahead.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - seconds;
    }

    @Test
    public void ageSelectsTheUnitFromFinestToCoarsest() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(context);

        assertEquals("Just now", formatter.formatRelativeTime(secondsAgo(30)));
        // A time ten minutes in the future also reads as just now rather than as a negative age.
        assertEquals("Just now", formatter.formatRelativeTime(secondsAgo(-600)));
        assertEquals("1 minute ago", formatter.formatRelativeTime(secondsAgo(61)));
        // 3570 seconds shows 59 minutes, so the count is not rounded up to 60 minutes or an hour.
        assertEquals("59 minutes ago", formatter.formatRelativeTime(secondsAgo(59 * 60 + 30)));
        assertEquals("3 hours ago", formatter.formatRelativeTime(secondsAgo(3 * 3600 + 5)));
        assertEquals("3 days ago", formatter.formatRelativeTime(secondsAgo(3 * 86400 + 5)));

        long old = secondsAgo(10 * 86400);
        // The expected text uses the SHORT date format of the default locale for the same instant
        // in milliseconds, so the check holds in whatever locale the test runs.
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(TimeUnit.SECONDS.toMillis(old)),
                formatter.formatRelativeTime(old));
    }
}
