package ru.pelraro.contentapps.engine;

import android.content.Context;
import android.view.View;

import gen.app.res.ui.ViewUtils;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplication;

/**
 * The engine dialogs' theme choice: night when the night mode setting is on. The settings are
 * reached through the app context SettingsManager was started with; before that, day.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static boolean isNightMode() {
        Context context = SettingsManager.getContext();
        return context instanceof MailNewsApplication
                && ViewUtils.isDarkTheme(((MailNewsApplication) context).getComponent().getPreferencesService());
    }

    /** Gives the toolbar the engine's primary colour. */
    public static void applyToolbarColor(androidx.appcompat.widget.Toolbar toolbar) {
        toolbar.setBackgroundColor(toolbar.getResources().getColor(R.color.mailnews_primary));
    }

    /** Gives each view (null ones skipped) the background colour of the current theme. */
    public static void applyViewBackgrounds(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setBackgroundColor(ViewUtils.getBackgroundColor(view.getContext()));
            }
        }
    }

    /** Gives a title and its sub-text the text colours of the current theme. */
    public static void applyThemeToViews(android.widget.TextView title, android.widget.TextView sub) {
        int themeIndex = ViewUtils.getThemeIndex(((MailNewsApplication) title.getContext().getApplicationContext())
                .getComponent().getPreferencesService());
        title.setTextColor(ViewUtils.getTitleColor(false, themeIndex));
        sub.setTextColor(ViewUtils.getSubTextColor(false, themeIndex));
    }
}
