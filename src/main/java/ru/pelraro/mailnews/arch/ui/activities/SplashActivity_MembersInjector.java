/*
 * Writes a SplashActivity's dependencies into its fields, one static method per field, each a bare
 * assignment. Every dependency arrives wrapped in dagger.Lazy, so storing it builds nothing: the
 * wrapped object is created on the first get(), and later calls return that same instance. The
 * methods share no state and need no order among themselves; calling one again replaces the
 * field's earlier Lazy.
 */
package ru.pelraro.mailnews.arch.ui.activities;

import java.util.List;

import dagger.Lazy;

import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.models.ContentObject;
import ru.pelraro.mailnews.arch.models.LocationParcelable;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.RubricsPresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * Sets SplashActivity's @Inject fields (package-private, so set from this package), as the Dagger
 * compiler writes it.
 */
public final class SplashActivity_MembersInjector {

    /**
     * Not instantiable; the class is used only through its static methods.
     */
    private SplashActivity_MembersInjector() {
    }

    public static void injectRubricsPresenter(SplashActivity instance, Lazy<RubricsPresenter> rubricsPresenter) {
        // Assigning the Lazy does not touch the presenter, so a dependency the splash never asks
        // for is never constructed.
        instance.rubricsPresenter = rubricsPresenter;
    }

    public static void injectSettingsProvider(SplashActivity instance, Lazy<SettingsProvider> settingsProvider) {
        instance.settingsProvider = settingsProvider;
    }

    public static void injectAnalyticsPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<AnalyticEvent, List<Status>>> analyticsPresenter) {
        instance.analyticsPresenter = analyticsPresenter;
    }

    public static void injectCityPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<City, List<Status>>> cityPresenter) {
        instance.cityPresenter = cityPresenter;
    }

    public static void injectCityLocationPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<LocationParcelable, List<City>>> cityLocationPresenter) {
        instance.cityLocationPresenter = cityLocationPresenter;
    }

    public static void injectCitiesPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<Void, List<City>>> citiesPresenter) {
        instance.citiesPresenter = citiesPresenter;
    }

    public static void injectContentPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<Void, List<ContentObject>>> contentPresenter) {
        instance.contentPresenter = contentPresenter;
    }

    /**
     * Three methods here (the fcm, notifications and uid presenters) take the very same type: a
     * Lazy of AnalyticsPresenter with Void in and a list of Status out. Only the method name
     * decides which field is set, and passing one presenter to another's method still compiles.
     */
    public static void injectFcmPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<Void, List<Status>>> fcmPresenter) {
        instance.fcmPresenter = fcmPresenter;
    }

    public static void injectPerformancePresenter(SplashActivity instance, Lazy<AnalyticsPresenter<PerformanceEvent, List<Status>>> performancePresenter) {
        instance.performancePresenter = performancePresenter;
    }

    public static void injectNotificationsPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<Void, List<Status>>> notificationsPresenter) {
        instance.notificationsPresenter = notificationsPresenter;
    }

    public static void injectUidPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<Void, List<Status>>> uidPresenter) {
        instance.uidPresenter = uidPresenter;
    }

    /**
     * The splashPresenter field takes a Lazy of FcmConfig; like the others, it is only stored
     * here.
     */
    public static void injectSplashPresenter(SplashActivity instance, Lazy<FcmConfig> splashPresenter) {
        instance.splashPresenter = splashPresenter;
    }

    public static void injectLatestRubricPresenter(SplashActivity instance, Lazy<AnalyticsPresenter<Void, List<Rubric>>> latestRubricPresenter) {
        instance.latestRubricPresenter = latestRubricPresenter;
    }
}
