/*
 * Picks between the screen's own night and day themes by the night mode setting on each inject;
 * release does nothing, since no screen is kept.
 */
package ru.pelraro.mailnews.arch.ui.activities.delegates;

import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * Gives a screen its night or day theme from the night mode setting.
 */
public class ThemeHost implements Injector<ThemeHost.ThemeHostListener> {

    public interface ThemeHostListener {
        void applyTheme(int themeResource);

        int getNightThemeRes();

        int getDayThemeRes();
    }

    private final SharedPreferencesService preferences;

    public ThemeHost(SharedPreferencesService preferences) {
        this.preferences = preferences;
    }

    @Override
    public void inject(ThemeHostListener listener) {
        // The host knows no theme ids; only the listener's two getters supply them.
        listener.applyTheme(preferences.isNightMode() ? listener.getNightThemeRes() : listener.getDayThemeRes());
    }

    @Override
    public void release(ThemeHostListener listener) {
    }
}
