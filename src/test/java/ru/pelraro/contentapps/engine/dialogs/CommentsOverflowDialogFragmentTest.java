/*
 * Shows the comment actions popup twice for a touch at (1000, 300). With a null cause listener the
 * fragment is never added, so its tag finds nothing. With a cause listener and no answer listener,
 * the popup's window is checked for LEFT|TOP gravity and an offset from the touch. The answer row
 * must be hidden, and a click on the cause row must call the listener once.
 */
package ru.pelraro.contentapps.engine.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import ru.pelraro.contentapps.engine.R;

/** The comment actions popup: placed left of and below the touch, answer row only with a listener. */
@RunWith(RobolectricTestRunner.class)
public class CommentsOverflowDialogFragmentTest {

    @Test
    public void opensBesideTheTouchWithoutAnswerRowAndNotAtAllWithoutCauseListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        // Counts calls from inside the lambda, which cannot assign a local.
        AtomicInteger causes = new AtomicInteger();

        CommentsOverflowDialogFragment none = CommentsOverflowDialogFragment.newInstance(1000f, 300f);
        none.showOverflow(activity.getSupportFragmentManager(), "none", null, v -> { });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("none"));

        CommentsOverflowDialogFragment popup = CommentsOverflowDialogFragment.newInstance(1000f, 300f);
        popup.showOverflow(activity.getSupportFragmentManager(), "overflow", v -> causes.incrementAndGet(), null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        WindowManager.LayoutParams params = popup.getDialog().getWindow().getAttributes();
        // The popup is 226 dp wide, turned into pixels with the screen density.
        int width = (int) (226 * density);
        assertEquals(android.view.Gravity.LEFT | android.view.Gravity.TOP, params.gravity);
        // x is the touch minus the width minus 3 dp, so the popup ends just left of the touch: at
        // density 1, 1000 - 226 - 3 = 771.
        assertEquals((int) (1000f - width - 3 * density), params.x);
        // y is 6 dp below the touch: 306 at density 1. The int cast truncates, as the popup's own
        // arithmetic must.
        assertEquals((int) (300f + 6 * density), params.y);
        assertEquals(View.GONE, popup.getDialog().findViewById(R.id.item_answer).getVisibility());
        popup.getDialog().findViewById(R.id.item_cause).performClick();
        assertEquals(1, causes.get());
    }
}
