/*
 * Checks that CustomProgress.Listener shows each ProgressStep's message in the dialog while the
 * dialog is shown, and leaves the text alone after dismiss. The main looper is idled after each
 * step so that any update posted to the UI thread has run before the text is read.
 */
package ru.pelraro.registration.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.auth.request.ProgressStep;

@RunWith(RobolectricTestRunner.class)
public class CustomProgressTest {

    @Test
    public void progressStepsShowTheirMessagesWhileTheDialogIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomProgress progress = new CustomProgress(activity);
        // The listener is bound to this dialog and changes only this dialog's message view.
        CustomProgress.Listener listener = new CustomProgress.Listener(progress);
        progress.show();

        listener.onProgress(ProgressStep.CONNECTING);
        ShadowLooper.idleMainLooper();
        assertEquals("Connecting…", progress.getMessageView().getText().toString());

        // the step after CONNECTING, 1 s later
        ProgressStep next = ProgressStep.CONNECTING.getNextStep();
        // getNextStep chains the steps; after CONNECTING it gives CHECK_CREDENTIALS.
        assertEquals(ProgressStep.CHECK_CREDENTIALS, next);
        listener.onProgress(next);
        ShadowLooper.idleMainLooper();
        assertEquals("Checking the login and password…", progress.getMessageView().getText().toString());

        // After dismiss, a further step must leave the last shown message unchanged.
        progress.dismiss();
        listener.onProgress(ProgressStep.CHECK_YOUR_INTERNET);
        ShadowLooper.idleMainLooper();
        assertEquals("Checking the login and password…", progress.getMessageView().getText().toString());
    }
}
