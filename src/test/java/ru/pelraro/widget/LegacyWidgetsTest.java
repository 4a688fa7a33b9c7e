/*
 * Checks, under Robolectric, how the two legacy home-screen widget providers draw once the shadow
 * widget manager creates an instance with the shared legacy layout. The setup fills two static
 * holders before each test, so each provider's update runs against ready process-wide state. Each
 * test then reads the inflated view back by its widget id and compares the hint text and the
 * install button's visibility.
 */
package ru.pelraro.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget5.WidgetHolder;
import ru.pelraro.mailnews.R;
import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider;
import widget2.LegacyWidgetAnalytics;
import widget2.LegacyWidgetAnalyticsHolder;

/** The old 4x2 and 1x4 widgets still placed on a home screen are drawn as the hint to the new widget. */
@RunWith(RobolectricTestRunner.class)
public class LegacyWidgetsTest {

    /**
     * Robolectric's application for the current test; both tests get the widget manager and the
     * string resources from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsNewsAppDoes() {
        // what NewsApp.onCreate sets before any widget update
        WidgetHolder.isInitialized = true;
        // Built from an empty list; set in the static holder before any widget is created, because
        // a provider update runs as soon as createWidget is called.
        LegacyWidgetAnalyticsHolder.analyticsHandler = new LegacyWidgetAnalytics(Collections.emptyList());
    }

    @Test
    public void the4x2WidgetShowsTheHintWithItsInstallButton() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget instantiates the provider and runs its update, so the returned id already
        // maps to a drawn view.
        int id = shadowOf(manager).createWidget(MailnewsWidget4x2.class, R.layout.widget_legacy);

        View widget = shadowOf(manager).getViewFor(id);
        assertEquals(app.getString(R.string.widget_legacy_text), ((TextView) widget.findViewById(R.id.legacy_widget_text)).getText().toString());
        // The 4x2 keeps a separate visible install button, unlike the 1x4 below.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.legacy_widget_install).getVisibility());
    }

    @Test
    public void the1x4WidgetPutsTheInstallHintIntoItsText() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(AppWidget1x4Provider.class, R.layout.widget_legacy);

        View widget = shadowOf(manager).getViewFor(id);
        // The 1x4 text is the shared hint followed directly by the short install string, with
        // nothing between them, and its install button is gone.
        assertEquals(app.getString(R.string.widget_legacy_text) + app.getString(R.string.widget_legacy_install_small),
                ((TextView) widget.findViewById(R.id.legacy_widget_text)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.legacy_widget_install).getVisibility());
    }
}
