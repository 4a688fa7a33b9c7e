package ru.pelraro.contentapps.engine;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Text colours of the engine's settings rows by theme (SettingsItem): titles white on the night
 * theme and black on the day theme, subtitles gray on both.
 */
public final class UiStyles {

    private UiStyles() {
    }

    public static boolean isDarkTheme() {
        return ThemeUtils.isNightMode();
    }

    /** dark: colour for the night theme whatever the current one; false follows the current theme. */
    public static void styleTitle(boolean dark, TextView view) {
        if (view != null) {
            view.setTextColor(dark || isDarkTheme() ? Color.WHITE : Color.BLACK);
        }
    }

    public static void styleSubtitle(boolean dark, TextView view) {
        if (view != null) {
            view.setTextColor(Color.GRAY);
        }
    }
}
