/*
 * Shows BottomTimedAlertDialogFragment in a FragmentActivity with text that holds a bold tag,
 * stops its timer and idles the looper. The dialog text must read without the tags, and the dialog
 * window must carry FLAG_NOT_TOUCHABLE, so touches pass to the screen below.
 */
package ru.pelraro.contentapps.engine.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import ru.pelraro.contentapps.engine.R;

@RunWith(RobolectricTestRunner.class)
public class BottomTimedAlertDialogFragmentTest {

    @Test
    public void alertShowsItsTextAtTheBottomWithoutTakingTouches() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomTimedAlertDialogFragment alert = BottomTimedAlertDialogFragment.newInstance("Comment <b>sent</b>", true);
        alert.show(activity.getSupportFragmentManager(), "alert");
        alert.cancelTimer(); // its timer runs on the wall clock: a slow machine must not see it dismissed
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TextView text = alert.getDialog().findViewById(R.id.dialog_text);
        // The markup is rendered as styling, so the plain string has no tags.
        assertEquals("Comment sent", text.getText().toString());
        WindowManager.LayoutParams params = alert.getDialog().getWindow().getAttributes();
        // Tests the single flag bit, whatever other window flags are set.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }
}
