/*
 * Home-screen widget receiver shared by the legacy widget variants, where each subclass says
 * whether it is the small one and names its provider class. An update logs an analytics event,
 * fills one RemoteViews with the hint text and an optional settings tap, and pushes it to all
 * given widget ids. Disabling logs an event and turns off the subclass's provider component. Both
 * callbacks read LegacyWidgetAnalyticsHolder.analyticsHandler first and throw while it is unset.
 */
package widget2;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

import textbuilder.StringBuilderFactory;

import kotlin.Pair;

import app.widget5.WidgetHolder;

public abstract class LegacyWidgetProvider extends AppWidgetProvider {
    public abstract boolean isSmallWidget();

    public abstract Class<?> getWidgetProviderClass();

    @Override // android.appwidget.AppWidgetProvider
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LegacyWidgetAnalytics legacyWidgetAnalytics = LegacyWidgetAnalyticsHolder.analyticsHandler;
        if (legacyWidgetAnalytics != null) {
            // is_small is sent as the text true or false, so one event name covers both variants.
            legacyWidgetAnalytics.logEvent("disable", new Pair[]{new Pair<>("is_small", String.valueOf(isSmallWidget()))});
            Class<?> widgetProviderClass = getWidgetProviderClass();
            Intrinsics.checkNotNullParameter(widgetProviderClass, "widgetProviderClass");
            PackageManager packageManager = context.getPackageManager();
            // 2 is COMPONENT_ENABLED_STATE_DISABLED and 1 is DONT_KILL_APP: the provider is
            // disabled without killing the running app.
            packageManager.setComponentEnabledSetting(new ComponentName(context, widgetProviderClass), 2, 1);
            return;
        }
        // Reached only while the holder is null; the helper throws
        // UninitializedPropertyAccessException and throw null merely satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("legacyWidgetAnalyticsHandler");
        throw null;
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        LegacyWidgetAnalytics legacyWidgetAnalytics = LegacyWidgetAnalyticsHolder.analyticsHandler;
        if (legacyWidgetAnalytics != null) {
            legacyWidgetAnalytics.logEvent("update", new Pair[]{new Pair<>("is_small", String.valueOf(isSmallWidget()))});
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_legacy);
            String string = context.getString(R.string.widget_legacy_text);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.widget_legacy_text)");
            // Example: the small variant shows the legacy text followed by the install-small
            // string, the large one the legacy text alone.
            if (isSmallWidget()) {
                StringBuilder appendThemself = StringBuilderFactory.create(string);
                appendThemself.append(context.getString(R.string.widget_legacy_install_small));
                string = appendThemself.toString();
            }
            remoteViews.setTextViewText(R.id.legacy_widget_text, string);
            // 8 is View.GONE and 0 is View.VISIBLE, so the install view is hidden on the small
            // variant only.
            remoteViews.setViewVisibility(R.id.legacy_widget_install, isSmallWidget() ? 8 : 0);
            boolean initialized = WidgetHolder.isInitialized;
            if (initialized) {
                // Request code 182 names this PendingIntent; FLAG_IMMUTABLE is added only from API
                // 23, where it exists.
                remoteViews.setOnClickPendingIntent(R.id.legacy_widget_container, PendingIntent.getActivity(context, 182, SettingsActivity.Companion.createIntent(context, "Settings", false), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            }
            // The tap opens the new widget's settings, which need the widget component NewsApp
            // sets up; under the MailApps (none set up) the hint shows without it.
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("legacyWidgetAnalyticsHandler");
        throw null;
    }
}
