/*
 * Clicks an ExtLinkSpan on a TextView twice. The first time the cancel button is pressed, and no
 * activity may be started. The second time the confirm button is pressed, and an ACTION_VIEW
 * intent carrying the span's URL must be started.
 */
package ru.pelraro.contentapps.engine.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** A link to another site asks first; only the confirm button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ExtLinkSpanTest {

    @Test
    public void confirmOpensTheLinkCancelDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView source = new TextView(activity);
        // The span keeps the URL and the activity it uses both to show the dialog and to start the
        // browser intent.
        ExtLinkSpan span = new ExtLinkSpan("https://news.example/article/1", activity);

        span.onClick(source);
        // ShadowAlertDialog tracks the platform android.app.AlertDialog that the span shows.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open the link in the browser?", Shadows.shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work posted by the button click before the started-activity queue is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A null here means the cancel button started nothing.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // Each click builds a new dialog, and getLatestAlertDialog returns the newest one.
        span.onClick(source);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/article/1", opened.getDataString());
    }
}
