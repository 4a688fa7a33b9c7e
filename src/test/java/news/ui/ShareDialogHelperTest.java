/*
 * Checks that the dialog shown by ShareDialogHelper.showSettingsDialog has a positive button
 * labelled Settings, and that clicking it starts the app-details settings screen for this package.
 * The helper builds and sets up an activity, registers a resolve entry for the details intent,
 * then shows the dialog. The test clicks the button, idles the main looper and reads the intent
 * the activity recorded as started.
 */
package news.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "open app settings" dialog: Settings opens this app's details page. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogHelperTest {

    private static Activity showDialog() {
        Activity activity = Robolectric.buildActivity(f.g_2.class).setup().get();
        Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null));
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new android.content.pm.ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "Details";
        // Registers a handler for exactly the details intent the dialog is expected to start, so
        // Robolectric's package manager can resolve it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(details, settingsApp);
        new ShareDialogHelper().showSettingsDialog(activity, "Location", "Allow location in the settings");
        return activity;
    }

    @Test
    public void settingsButtonOpensTheAppDetailsPage() {
        Activity activity = showDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        // Uri.fromParts with scheme package and a null fragment renders as package: followed by
        // the name, which is the form compared here.
        assertEquals("package:" + activity.getPackageName(), started.getData().toString());
    }
}
