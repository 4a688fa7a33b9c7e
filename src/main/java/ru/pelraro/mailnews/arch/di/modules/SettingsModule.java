/*
 * Wraps the settings store in two injectors, one for a screen's theme and one for its settings.
 * Each injection makes a new instance, and both read the same store.
 */
package ru.pelraro.mailnews.arch.di.modules;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.ui.activities.delegates.Injector;
import ru.pelraro.mailnews.arch.ui.activities.delegates.SettingsHost;
import ru.pelraro.mailnews.arch.ui.activities.delegates.ThemeHost;

/**
 * Provides the injectors that give a screen its theme and orientation.
 */
@Module
public class SettingsModule {

    /**
     * Returned as an Injector of the listener type, so callers depend only on that interface and
     * not on ThemeHost or SettingsHost.
     */
    @Provides
    public Injector<ThemeHost.ThemeHostListener> providesThemeInjector(SharedPreferencesService preferences) {
        return new ThemeHost(preferences);
    }

    @Provides
    public Injector<SettingsHost.SettingsHostListener> providesSettingsInjector(SharedPreferencesService preferences) {
        return new SettingsHost(preferences);
    }
}
