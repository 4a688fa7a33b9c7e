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

import hs.x_2;
import rs.l_2;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsKtTest {

    @Test
    public void aSecondTapWithinTheDelayIsDroppedAndALaterOneGoesThrough() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ViewUtilsKt.setClickListenerWithDefaultDelay(view, new l_2<View, x_2>() {
            @Override
            public x_2 b(View v) {
                clicks.incrementAndGet();
                return x_2.a;
            }
        });

        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        view.performClick();
        assertEquals(1, clicks.get());

        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        view.performClick();
        assertEquals(2, clicks.get());
    }
}
