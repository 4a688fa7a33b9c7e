/*
 * Checks the delayed click listener. Clicks are counted inside the listener, and Robolectric's
 * system clock is moved forward between taps. A tap soon after the first is dropped, and one after
 * more time has passed reaches the listener.
 */
package app.ui4;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import kotlin.Unit;
import rs.l_2;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsKtTest {

    @Test
    public void aSecondTapWithinTheDelayIsDroppedAndALaterOneGoesThrough() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ViewUtilsKt.setClickListenerWithDefaultDelay(view, new l_2<View, Unit>() {
            @Override
            public Unit b(View v) {
                clicks.incrementAndGet();
                return Unit.INSTANCE;
            }
        });

        view.performClick();
        // 100 ms after the first tap is still within the delay, so this click must not reach the
        // listener.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        view.performClick();
        assertEquals(1, clicks.get());

        // Another 400 ms puts this tap 500 ms after the first accepted one, which is long enough
        // for the listener to run again and bring the count to 2.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        view.performClick();
        assertEquals(2, clicks.get());
    }
}
