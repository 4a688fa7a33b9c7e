/*
 * Shows ProgressDialogFragment twice on a plain FragmentActivity under the same tag, "progress".
 * First it checks that the first dialog's spinner has an animation attached. Then it checks that
 * after the second show only the second fragment remains: it is found by that tag and is the
 * manager's only fragment.
 */
package ru.pelraro.contentapps.engine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import ru.pelraro.contentapps.engine.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogFragmentTest {

    @Test
    public void showsARotatingSpinnerAndASecondShowUnderTheSameTagReplacesTheFirst() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();

        ProgressDialogFragment first = ProgressDialogFragment.newInstance();
        first.show(manager, "progress");
        // show() commits its transaction asynchronously; idling the main looper runs it, so
        // getDialog() is not null on the next line.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The spinner is looked up by the engine's own view id in the shown dialog.
        ImageView spinner = first.getDialog().findViewById(ResourceIds.ViewIds.spinner);
        assertNotNull(spinner.getAnimation());

        ProgressDialogFragment second = ProgressDialogFragment.newInstance();
        second.show(manager, "progress");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, manager.findFragmentByTag("progress"));
        assertNotSame(first, manager.findFragmentByTag("progress"));
        // A count of one shows the first fragment was removed rather than kept next to the second.
        assertEquals(1, manager.getFragments().size());
    }
}
