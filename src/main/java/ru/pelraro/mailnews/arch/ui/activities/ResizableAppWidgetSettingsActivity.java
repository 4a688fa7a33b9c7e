/*
 * Configuration screen for one home-screen widget instance. It takes the widget id from the
 * launching intent, fills a text field with that widget's stored text, and waits for the add
 * button. When the button is clicked, it saves the edited text, asks the widget's provider to
 * redraw, and returns the id with RESULT_OK. saveWidgetText and loadWidgetText use the same
 * preferences file and the same "appwidget_" + id key, so text written here can be read back by
 * other callers of loadWidgetText.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.mailnews.arch.AppResources;

public class ResizableAppWidgetSettingsActivity extends Activity {
    /**
     * Bound in onCreate; the click listener reads its current text, so the listener must not run
     * before setContentView and findViewById have finished.
     */
    EditText widgetTextField;

    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries EXTRA_APPWIDGET_ID; in that
     * case onCreate finishes at once.
     */
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    View.OnClickListener addButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Context context = ResizableAppWidgetSettingsActivity.this;
            String bufferedTextField = widgetTextField.getText().toString();
            saveWidgetText(context, widgetId, bufferedTextField);

            AppWidgetManager appWidgetManager = AppWidgetManager
                    .getInstance(context);
            AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(widgetId);
            // getAppWidgetInfo returns null for an id that no provider holds. The update broadcast
            // is skipped then, but the text is still saved and RESULT_OK is still returned.
            if (info != null) {
                Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                updateIntent.setComponent(info.provider);
                // Only this one id is listed, so the provider's update pass redraws just this
                // widget and not every instance it owns.
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId});
                context.sendBroadcast(updateIntent);
            }

            Intent resultValue = new Intent();
            // The host matches the result to the widget being placed through this extra.
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult(RESULT_OK, resultValue);

            finish();
        }
    };

    public static void saveWidgetText(Context context, int appWidgetId, String value) {
        // Mode 0 is Context.MODE_PRIVATE. apply() writes to disk in the background, while the new
        // value is already visible in memory to loadWidgetText.
        SharedPreferences.Editor prefs = context.getSharedPreferences("ru.pelraro.mailnews.arch.ui.appwidgets.MailnewsResizableWidget", 0).edit();
        // For widget id 7 the key is "appwidget_7", so each instance keeps its own text.
        prefs.putString("appwidget_" + appWidgetId, value);
        prefs.apply();
    }

    public static String loadWidgetText(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("ru.pelraro.mailnews.arch.ui.appwidgets.MailnewsResizableWidget", 0);
        String titleValue = prefs.getString("appwidget_" + appWidgetId, null);
        // With nothing saved for this id, the string resource appwidget_text is returned, so the
        // field never starts out blank because of a missing entry.
        if (titleValue == null) {
            titleValue = context.getString(AppResources.string.appwidget_text);
        }
        return titleValue;
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Records an app-start timestamp for the Firebase Performance trace before the normal
        // lifecycle work runs; onStart and onResume do the same for their stages.
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.mailnews.arch.ui.activities.ResizableAppWidgetSettingsActivity");
        super.onCreate(icicle);

        // Set first, so pressing back or finishing early reports a cancelled setup to the widget
        // host.
        setResult(RESULT_CANCELED);

        setContentView(AppResources.layout.mailnews_resizable_widget_configure);

        widgetTextField = (EditText) findViewById(AppResources.id.appwidget_text);
        findViewById(AppResources.id.add_button).setOnClickListener(addButtonListener);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras() is null when the intent has no extras at all; widgetId then keeps its
        // invalid default.
        if (extras != null) {
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // Without a valid id there is no widget to configure, so the screen closes with the
        // RESULT_CANCELED set above.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        } else {
            widgetTextField.setText(loadWidgetText(ResizableAppWidgetSettingsActivity.this, widgetId));
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.mailnews.arch.ui.activities.ResizableAppWidgetSettingsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.mailnews.arch.ui.activities.ResizableAppWidgetSettingsActivity");
        super.onStart();
    }
}
