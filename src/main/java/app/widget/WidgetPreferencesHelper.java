/*
 * Answers widget questions from two SharedPreferences stores and offers a copy of the context
 * pinned to the Russian locale. The localized context is built lazily on the first
 * getLocalizedContext call and reused after that; isWidgetShown reads its flag with appPrefs
 * taking priority over widgetPrefs.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.widget2.WidgetPendingIntents;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

public final class WidgetPreferencesHelper {
    public final Context context;
    public final WidgetPendingIntents widgetIntentHelper;

    public final SharedPreferences widgetPrefs;
    public final SharedPreferences appPrefs;
    public final Lazy<Context> localizedContext;

    public WidgetPreferencesHelper(Context context, WidgetPendingIntents widgetIntentHelper, SharedPreferences widgetPrefs, SharedPreferences appPrefs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetIntentHelper, "widgetIntentHelper");
        this.context = context;
        this.widgetIntentHelper = widgetIntentHelper;
        this.widgetPrefs = widgetPrefs;
        this.appPrefs = appPrefs;
        this.localizedContext = LazyKt.lazy(new rs.a_2<Context>() {
            @Override
            public Context invoke() {
                final Resources resources = context.getResources();
                final Configuration configuration = resources.getConfiguration();
                // The configuration is copied so that setting the locale leaves the original
                // context's resources untouched.
                final Configuration russianLocaleConfig = new Configuration(configuration);
                russianLocaleConfig.setLocale(new Locale("ru"));
                return context.createConfigurationContext(russianLocaleConfig);
            }
        });
    }

    public final Context getLocalizedContext() {
        Object localizedContext = this.localizedContext.getValue();
        Intrinsics.checkNotNullExpressionValue(localizedContext, "<get-localizedContext>(...)");
        return (Context) localizedContext;
    }

    public final boolean isWidgetShown() {
        boolean isWidgetShown;
        try {
            // The widgetPrefs value, or 0 if absent, is only the default: a value in appPrefs
            // wins, and only 1 means shown, e.g. appPrefs 2 with widgetPrefs 1 gives false.
            isWidgetShown = appPrefs.getInt("show_widget_key", widgetPrefs.getInt("show_widget_key", 0)) == 1;
        } catch (Exception ignored) {
            isWidgetShown = false;
        }
        return isWidgetShown;
    }

}
