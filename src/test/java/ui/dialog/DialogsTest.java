/*
 * Drives Dialogs.withDialogCompletable with a SingleSubject that each test completes by hand,
 * advancing the Robolectric main looper to control time. The tests check three cases: a request
 * that ends before the delay shows no dialog, one still running after the delay shows a dialog
 * until it ends, and cancelling the dialog unsubscribes from the request.
 */
package ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.reactivex.subjects.SingleSubject;
import jr.q_2;

import static org.robolectric.Shadows.shadowOf;

/** The progress dialog that withDialogCompletable puts over a request (default delay 300 ms). */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * setup() creates, starts and resumes the activity, and JUnit builds a new one for each test
     * method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void quickRequestShowsNoDialog() {
        SingleSubject<String> request = SingleSubject.create();
        Dialogs.withDialogCompletable(q_2.a(request), activity, 0L, null, 6).subscribe();

        request.onSuccess("done");
        // 500 ms passes the delay, but the request has already ended, so no dialog may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void slowRequestShowsTheDialogUntilItEnds() {
        SingleSubject<String> request = SingleSubject.create();
        Dialogs.withDialogCompletable(q_2.a(request), activity, 0L, null, 6).subscribe();

        // 200 ms is still under the delay, and 400 ms in total is past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        request.onSuccess("done");
        // idle() runs the work posted after completion before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheDialogDisposesTheRequest() {
        SingleSubject<String> request = SingleSubject.create();
        Dialogs.withDialogCompletable(q_2.a(request), activity, 0L, null, 6).subscribe();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // With no observers left on the subject, the subscription to the request was disposed.
        assertFalse(request.hasObservers());
    }
}
