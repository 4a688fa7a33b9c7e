/*
 * Tests the resizable widget's configure screen the way a launcher would open it. The intent is
 * first resolved against the manifest by the configure action, then made explicit, with or without
 * a widget id. Given an id, the typed text is saved under that id and the id is returned with
 * RESULT_OK. Without an id the screen closes at once as cancelled.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import ru.pelraro.mailnews.arch.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResizableAppWidgetSettingsActivityTest {

    /**
     * The Robolectric application serves as the context for resolving intents, reading string
     * resources and loading saved text.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The host's configure intent, resolved through the manifest as the launcher would. */
    private Intent configureIntent(Integer widgetId) {
        // Limited to this package so the query only finds this app's configure activities.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        // Fails if the manifest no longer declares the settings activity for the configure action.
        assertTrue(found.stream().anyMatch(r -> ResizableAppWidgetSettingsActivity.class.getName().equals(r.activityInfo.name)));
        // Made explicit after the check, so the activity under test is built no matter how many
        // activities match the action.
        intent.setClass(context, ResizableAppWidgetSettingsActivity.class);
        // A null id leaves the extra out entirely, which is the case the cancel test needs.
        if (widgetId != null) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        }
        return intent;
    }

    @Test
    public void typedTextIsStoredForTheWidgetAndItsIdGoesBack() {
        ActivityController<ResizableAppWidgetSettingsActivity> controller =
                Robolectric.buildActivity(ResizableAppWidgetSettingsActivity.class, configureIntent(42)).setup();
        Activity activity = controller.get();
        EditText field = activity.findViewById(R.id.appwidget_text);
        // Before any input the field shows the default text from resources.
        assertEquals(context.getString(R.string.appwidget_text), field.getText().toString());

        field.setText("Спорт");
        activity.findViewById(R.id.add_button).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The -1 default makes a missing id extra fail instead of passing by chance.
        assertEquals(42, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals("Спорт", ResizableAppWidgetSettingsActivity.loadWidgetText(context, 42));
        // Widget 43 was never configured, so loading its text falls back to the same default
        // resource string.
        assertEquals(context.getString(R.string.appwidget_text),
                ResizableAppWidgetSettingsActivity.loadWidgetText(context, 43));
    }

    @Test
    public void withoutWidgetIdItClosesCancelled() {
        // Built with no widget id extra, so the activity has nothing to configure and must finish
        // during setup.
        Activity activity = Robolectric.buildActivity(ResizableAppWidgetSettingsActivity.class, configureIntent(null))
                .setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
