/*
 * Clicks a URLDialogSpan twice. The dialog is an AppCompat AlertDialog, so it is fetched through
 * ShadowDialog and cast. The first click is cancelled, and its negative button label must be the
 * third string of alert_ExtLink. The second click is confirmed, and an ACTION_VIEW intent for the
 * source URL must be started.
 */
package ru.pelraro.contentapps.engine.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The gallery's source link asks first with the alert_ExtLink texts; only the confirm button opens it. */
@RunWith(RobolectricTestRunner.class)
public class URLDialogSpanTest {

    @Test
    public void confirmOpensTheSourceCancelDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView source = new TextView(activity);
        URLDialogSpan span = new URLDialogSpan("https://news.example/source/1", activity);
        // The same string array supplies the dialog texts, so the expected labels come from the
        // resources rather than being fixed in the test.
        String[] texts = activity.getResources().getStringArray(ru.pelraro.contentapps.engine.ArrayRes.alert_ExtLink);

        span.onClick(source);
        // ShadowAlertDialog only tracks the platform dialog class, so the AppCompat dialog is read
        // through the general ShadowDialog.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 2 of the array holds the negative button label.
        assertEquals(texts[2], ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Cancel starts no activity, so the queue is empty.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // A new click shows a fresh dialog, and getLatestDialog returns it.
        span.onClick(source);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/source/1", opened.getDataString());
    }
}
