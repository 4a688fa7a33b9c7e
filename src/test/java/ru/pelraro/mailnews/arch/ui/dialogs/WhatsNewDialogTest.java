/*
 * Shows WhatsNewDialog in a bare AppCompat activity under Robolectric and checks the AlertDialog
 * it builds. An empty title and a null button text are replaced by the app's string resources, and
 * the message is shown exactly as given. The positive button both closes the dialog and runs the
 * callback once.
 */
package ru.pelraro.mailnews.arch.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import ru.pelraro.mailnews.R;

/** The drawer screens' what's-new alert with the remote config's texts. */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewDialogTest {

    /**
     * A minimal host activity. The AppCompat theme is set before super.onCreate because the
     * appcompat AlertDialog and its title view are styled from this activity's theme.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void emptyTitleAndButtonFallBackToTheAppsTextsAndTheButtonClosesThenRunsTheCallback() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AtomicInteger runs = new AtomicInteger();
        WhatsNewDialog dialog = WhatsNewDialog.newInstance("", "Night mode is here", null, runs::incrementAndGet);
        dialog.show(host.getSupportFragmentManager(), "whats_new");
        // Runs the queued fragment transaction on the main looper; until then getDialog() has no
        // dialog to inspect.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = (AlertDialog) dialog.getDialog();
        assertEquals(host.getString(R.string.whats_new_title),
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Night mode is here", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(host.getString(R.string.whats_new_button), alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained again after the click, so anything the click posted has run before
        // the dialog state and the counter are checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertEquals(1, runs.get());
    }
}
