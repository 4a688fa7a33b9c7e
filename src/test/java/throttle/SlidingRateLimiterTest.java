/*
 * Checks that SlidingRateLimiter, called with a limit of 2 and a 600 ms window, lets the first two
 * calls through at once and holds the third until the oldest call is about 600 ms old.
 */
package throttle;

import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SlidingRateLimiterTest {

    @Test
    public void callBeyondTheWindowCountWaitsForTheOldestToAge() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // The timestamps are static and INSTANCE is shared, so calls left by other tests would
        // otherwise already fill the window.
        SlidingRateLimiter.timestamps.clear();
        SlidingRateLimiter limiter = SlidingRateLimiter.INSTANCE;

        long start = System.nanoTime();
        limiter.throttle(2, 600L);
        limiter.throttle(2, 600L);
        long firstTwoMillis = (System.nanoTime() - start) / 1_000_000;

        start = System.nanoTime();
        limiter.throttle(2, 600L);
        long thirdMillis = (System.nanoTime() - start) / 1_000_000;

        assertTrue("first two calls waited " + firstTwoMillis + " ms", firstTwoMillis < 300);
        // 590 rather than 600 leaves slack, because integer division truncates the nanosecond
        // difference to whole milliseconds.
        assertTrue("third call waited " + thirdMillis + " ms", thirdMillis >= 590);
    }
}
