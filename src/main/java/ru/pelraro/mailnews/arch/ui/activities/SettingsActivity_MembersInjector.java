/*
 * Writes a SettingsActivity's dependencies into its fields, one static method per field. Each
 * method is a bare assignment with no checks, so a later call replaces the earlier value. No
 * method depends on another having run.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import java.util.List;

import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.SettingsActivityModel;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.activities.delegates.Injector;
import ru.pelraro.mailnews.arch.ui.activities.delegates.SettingsHost;
import ru.pelraro.mailnews.arch.ui.activities.delegates.ThemeHost;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;

/**
 * Sets SettingsActivity's @Inject fields (package-private, so set from this package), as the Dagger
 * compiler writes it.
 */
public final class SettingsActivity_MembersInjector {

    /**
     * Not instantiable; only the static methods are used.
     */
    private SettingsActivity_MembersInjector() {
    }

    public static void injectThemeInjector(SettingsActivity instance, Injector<ThemeHost.ThemeHostListener> themeInjector) {
        instance.themeInjector = themeInjector;
    }

    public static void injectSettingsInjector(SettingsActivity instance, Injector<SettingsHost.SettingsHostListener> settingsInjector) {
        instance.settingsInjector = settingsInjector;
    }

    public static void injectAnalyticsPresenter(SettingsActivity instance, AnalyticsPresenter<AnalyticEvent, List<Status>> analyticsPresenter) {
        instance.analyticsPresenter = analyticsPresenter;
    }

    /**
     * The three presenters differ only in type arguments. This one takes Void and yields settings
     * models; the others take an analytic event or a Boolean and yield statuses. The generic types
     * therefore keep them from being swapped.
     */
    public static void injectSettingsPresenter(SettingsActivity instance, AnalyticsPresenter<Void, List<SettingsActivityModel>> settingsPresenter) {
        instance.settingsPresenter = settingsPresenter;
    }

    public static void injectDebugPresenter(SettingsActivity instance, AnalyticsPresenter<Boolean, List<Status>> debugPresenter) {
        instance.debugPresenter = debugPresenter;
    }
}
