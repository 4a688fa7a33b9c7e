/*
 * Holds the search widget's object graph. Each collaborator is a Kotlin Lazy built on its first
 * getValue() from the constructor arguments and from other lazies, so one component keeps one
 * value per lazy. Typed getters and the two static helpers cast the lazy values, and the
 * initializers call them, so building one object pulls in its whole chain. For example, the first
 * getPendingIntents() builds the WidgetAnalyticsHandler, which first builds WidgetPrefs and,
 * through it, the WidgetManager. No initializer runs until a getter is called, so the
 * constructor's fields are set by then. Two preference stores feed it: the app's default
 * preferences and a private named widget file.
 */
package app.widget.di;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import actions.WidgetActionHandler;

import analytics.SearchAnalyticsHandler;
import analytics.WidgetAnalyticsHandler;

import analytics7.AnalyticsTracker;

import app.city.CitySelectViewModel;

import app.informers.InformersApi;
import app.permission.FineLocationPermission;
import app.informers.InformersClient;

import app.searchwidget.update.WidgetUpdateHelper;
import app.searchwidget.update.UpdateScheduler;

import app.suggest.data.SuggestCaches;
import app.suggest.data.SuggestConfig;

import app.weather.WeatherIconResolver;

import app.weather2.PreferencesWeatherStorage;
import app.weather2.WeatherRepository;
import app.weather2.WeatherStorage;

import app.widget.WidgetDependencies;
import app.widget.WidgetPreferencesHelper;

import app.widget2.NavigationHelper;
import app.widget2.WidgetPendingIntents;
import app.widget2.WidgetValueFormatter;

import app.widget5.ExternalViewProvider;
import app.widget5.ExternalWidgetState;

import app.widget7.SearchRepository;
import app.widget7.WidgetPrefs;

import check.DuplicationChecker;

import kotlin.jvm.internal.Intrinsics;

import fastlogin.MultiTaskHandler;


import kotlin.Lazy;
import kotlin.LazyKt;

import interactor.WidgetDataInteractor;

import java.util.List;

import prefs.delegates.PrefsPair;

import pt.z_2;

import search.SearchUrlBuilder;

import ss.m_2;

import suggest.SuggestPresenter;

import widget.SearchWidgetPromoChannel;
import widget.WidgetNotificationChannel;

import widget3.WidgetManager;

@SuppressLint("StaticFieldLeak")
public final class WidgetComponent {
    public final Context context;
    public final rs.a_2<String> queryProvider;
    public final List<AnalyticsTracker> providers;
    public final CitySelectViewModel eventTracker;
    public final int themeResId;
    public final ExternalViewProvider settings;
    public final ExternalWidgetState widgetStateStore;
    public final ComponentName widgetComponent;

    /**
     * Both arguments are typed as WeatherStorage: the WeatherRepository and the preferences-backed
     * store reach the caches through the same interface type.
     */
    public final Lazy suggestCachesLazy = LazyKt.lazy(() -> new SuggestCaches((WeatherStorage) WidgetComponent.this.weatherRepositoryLazy.getValue(), (WeatherStorage) WidgetComponent.this.weatherStorageLazy.getValue()));

    /**
     * Shares one SearchUrlBuilder with suggestConfigLazy and pendingIntentsLazy, since
     * getSearchUrlBuilder returns the cached value.
     */
    public final Lazy searchRepositoryLazy = LazyKt.lazy(() -> new SearchRepository((SuggestConfig) WidgetComponent.this.suggestConfigLazy.getValue(), (InformersApi) WidgetComponent.this.baseUrlLazy.getValue(), (SuggestCaches) WidgetComponent.this.suggestCachesLazy.getValue(), WidgetComponent.getSearchUrlBuilder(WidgetComponent.this)));

    /**
     * The same SearchUrlBuilder goes into both the inner MultiTaskHandler and SuggestConfig
     * itself, and the inner handler takes the one z_2 value held by loggingClientLazy.
     */
    public final Lazy suggestConfigLazy = LazyKt.lazy(() -> new SuggestConfig(new MultiTaskHandler((z_2) WidgetComponent.this.loggingClientLazy.getValue(), WidgetComponent.getSearchUrlBuilder(WidgetComponent.this)), WidgetComponent.getSearchUrlBuilder(WidgetComponent.this)));

    /**
     * The host comes from a string resource, read with the component's context at first use.
     */
    public final Lazy httpConfigLazy = LazyKt.lazy(() -> new InformersClient((z_2) WidgetComponent.this.loggingClientLazy.getValue(),
            WidgetComponent.this.context.getString(ru.pelraro.mailnews.R.string.new_mobs_host)));

    /**
     * Reads the api field of the single InformersClient, so the search repository gets that
     * client's own api object.
     */
    public final Lazy baseUrlLazy = LazyKt.lazy(() -> ((InformersClient) WidgetComponent.this.httpConfigLazy.getValue()).api);

    public final Lazy widgetDataInteractorLazy = LazyKt.lazy(() -> new WidgetDataInteractor((SearchRepository) WidgetComponent.this.searchRepositoryLazy.getValue(), WidgetComponent.this.eventTracker));

    /**
     * Passes getSession(), so the first weather access also builds WidgetPrefs and its
     * WidgetManager.
     */
    public final Lazy weatherRepositoryLazy = LazyKt.lazy(() -> new WeatherRepository(WidgetComponent.this.getSession()));

    public final Lazy weatherStorageLazy = LazyKt.lazy(() -> new PreferencesWeatherStorage(WidgetComponent.getPreferences(WidgetComponent.this)));

    /**
     * Creates its own WeatherIconResolver, separate from the one in weatherIconResolverLazy.
     */
    public final Lazy valueFormatterLazy = LazyKt.lazy(() -> new WidgetValueFormatter(WidgetComponent.this.context, new WeatherIconResolver()));

    /**
     * Needs both the pending intents and the session, so first use here also builds the analytics
     * handler, WidgetPrefs and WidgetManager.
     */
    public final Lazy widgetDependenciesLazy = LazyKt.lazy(() -> new WidgetDependencies(WidgetComponent.this.context, WidgetComponent.this.getPendingIntents(), new MultiTaskHandler((WidgetValueFormatter) WidgetComponent.this.valueFormatterLazy.getValue(), WidgetComponent.this.getSession())));

    /** The widget data mapper of widgetDependenciesLazy; the settings previews read its preview data. */
    public final Lazy<MultiTaskHandler> mapperLazy = LazyKt.lazy(() -> ((WidgetDependencies) WidgetComponent.this.widgetDependenciesLazy.getValue()).widgetDataSource);

    public final Lazy notifierLazy = LazyKt.lazy(() -> new FineLocationPermission(WidgetComponent.this.context));

    public final Lazy duplicationCheckerLazy = LazyKt.lazy(() -> new DuplicationChecker(WidgetComponent.this.context));

    public final Lazy searchUrlBuilderLazy = LazyKt.lazy(() -> new SearchUrlBuilder(WidgetComponent.this.context, WidgetComponent.this.queryProvider));

    // default shared preferences of the app, read as legacy preferences
    public final Lazy legacyPreferencesLazy = LazyKt.lazy(() -> androidx.preference.PreferenceManager.getDefaultSharedPreferences(WidgetComponent.this.context));

    /**
     * Pairs the default preferences with the widget's named preferences; a null from the default
     * lookup throws before the pair is made.
     */
    public final Lazy prefsPairLazy = LazyKt.lazy(() -> {
        SharedPreferences legacyPreferences = (SharedPreferences) WidgetComponent.this.legacyPreferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(legacyPreferences, "legacyPreferences");
        SharedPreferences preferences = WidgetComponent.getPreferences(WidgetComponent.this);
        return new PrefsPair(legacyPreferences, preferences);
    });

    /**
     * LoggingClientFactory.INSTANCE is the initializer, so one returned value is kept and handed
     * to both the suggest config and the informers client.
     */
    public final Lazy loggingClientLazy = LazyKt.lazy(LoggingClientFactory.INSTANCE);

    /**
     * Mode 0 opens the file privately to the app; getPreferences() casts and null-checks this
     * value.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(() -> WidgetComponent.this.context.getSharedPreferences("MailRuSearchWidgetPreferences", 0));

    public final Lazy appWidgetManagerLazy = LazyKt.lazy(() -> AppWidgetManager.getInstance(WidgetComponent.this.context));

    /**
     * Shares the same provider list with searchAnalyticsHandlerLazy.
     */
    public final Lazy updaterLazy = LazyKt.lazy(() -> new WidgetAnalyticsHandler(WidgetComponent.this.providers, WidgetComponent.this.getSession(), WidgetComponent.this.getNotificationChannel(), WidgetComponent.this.eventTracker));

    public final Lazy searchAnalyticsHandlerLazy = LazyKt.lazy(() -> new SearchAnalyticsHandler(WidgetComponent.this.providers));

    /**
     * Depends on getUpdater(), so the analytics handler and the session it needs are built first.
     */
    public final Lazy pendingIntentsLazy = LazyKt.lazy(() -> new WidgetPendingIntents(WidgetComponent.this.context, WidgetComponent.this.getUpdater(), WidgetComponent.getSearchUrlBuilder(WidgetComponent.this), WidgetComponent.this.getCleaner()));

    public final Lazy notificationChannelLazy = LazyKt.lazy(() -> new WidgetNotificationChannel(WidgetComponent.this.context));

    /**
     * The AppWidgetManager is fetched for the context and null-checked, then paired with the
     * ComponentName given to the constructor.
     */
    public final Lazy widgetUpdaterLazy = LazyKt.lazy(() -> {
        Object value = WidgetComponent.this.appWidgetManagerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-appWidgetManager>(...)");
        AppWidgetManager appWidgetManager = (AppWidgetManager) value;
        ComponentName componentName = WidgetComponent.this.widgetComponent;
        return new WidgetManager(appWidgetManager, componentName);
    });

    /**
     * Its inputs stop at the widget manager, the notification channel and the preference stores,
     * none of which asks for the session; if an initializer it triggers called getSession(), the
     * lazies would call each other without end.
     */
    public final Lazy session$delegate = LazyKt.lazy(() -> new WidgetPrefs(WidgetComponent.getPreferences(WidgetComponent.this), WidgetComponent.this.getNotificationChannel(), WidgetComponent.this.settings, WidgetComponent.this.widgetStateStore, (PrefsPair) WidgetComponent.this.prefsPairLazy.getValue(), WidgetComponent.this.getWidgetUpdater()));

    /**
     * Building the update helper forces most of the graph: the search repository with its suggest
     * config, informers client and caches, the widget dependencies, the session and the pending
     * intents.
     */
    public final Lazy flowLazy = LazyKt.lazy(() -> new WidgetUpdateHelper((SearchRepository) WidgetComponent.this.searchRepositoryLazy.getValue(), (WidgetDependencies) WidgetComponent.this.widgetDependenciesLazy.getValue(), WidgetComponent.this.getNotificationChannel(), WidgetComponent.this.settings, WidgetComponent.this.widgetStateStore, WidgetComponent.this.getSession(), WidgetComponent.this.getUpdater(), (WidgetDataInteractor) WidgetComponent.this.widgetDataInteractorLazy.getValue(), WidgetComponent.this.getWidgetUpdater(), WidgetComponent.this.getPendingIntents()));

    /**
     * Calls getFlow(), so the first request for the UpdateScheduler also builds the whole
     * WidgetUpdateHelper graph; getScreen(), updater() and english() all return this one instance.
     */
    public final Lazy screenLazy = LazyKt.lazy(() -> new UpdateScheduler(WidgetComponent.this.context, (DuplicationChecker) WidgetComponent.this.duplicationCheckerLazy.getValue(), WidgetComponent.this.getUpdater(), WidgetComponent.this.getSession(), WidgetComponent.this.getNotificationChannel(), WidgetComponent.this.getFlow()));

    public final Lazy actionHandlerLazy = LazyKt.lazy(() -> new WidgetActionHandler(WidgetComponent.this.getScreen(), WidgetComponent.this.getUpdater(), WidgetComponent.this.getWidgetUpdater()));

    public final Lazy promoChannelLazy = LazyKt.lazy(() -> new SearchWidgetPromoChannel(WidgetComponent.this.context, WidgetComponent.this.getScreen(), WidgetComponent.this.getUpdater(), WidgetComponent.this.getWidgetUpdater()));

    /**
     * CleanerFactory.INSTANCE creates a new NavigationHelper on each call, but this lazy calls it
     * only once.
     */
    public final Lazy cleanerLazy = LazyKt.lazy(CleanerFactory.INSTANCE);

    public final Lazy suggestPresenterLazy = LazyKt.lazy(() -> new SuggestPresenter((SuggestCaches) WidgetComponent.this.suggestCachesLazy.getValue(), (WidgetValueFormatter) WidgetComponent.this.valueFormatterLazy.getValue()));

    public final Lazy weatherIconResolverLazy = LazyKt.lazy(() -> new WeatherIconResolver());

    /**
     * Takes the same two preference stores as prefsPairLazy and is exposed through
     * getSearchWidgetHelper().
     */
    public final Lazy migratorLazy = LazyKt.lazy(() -> {
        Context appContext = WidgetComponent.this.context;
        WidgetPendingIntents pendingIntents = WidgetComponent.this.getPendingIntents();
        SharedPreferences legacyPreferences = (SharedPreferences) WidgetComponent.this.legacyPreferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(legacyPreferences, "legacyPreferences");
        SharedPreferences preferences = WidgetComponent.getPreferences(WidgetComponent.this);
        return new WidgetPreferencesHelper(appContext, pendingIntents, legacyPreferences, preferences);
    });

    /**
     * Called by the initializers with the component passed in; throws if the stored preferences
     * value is null.
     */
    public static final SharedPreferences getPreferences(WidgetComponent widgetComponent) {
        Object value = widgetComponent.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-preferences>(...)");
        return (SharedPreferences) value;
    }

    public static final SearchUrlBuilder getSearchUrlBuilder(WidgetComponent widgetComponent) {
        return (SearchUrlBuilder) widgetComponent.searchUrlBuilderLazy.getValue();
    }

    /**
     * Only stores the arguments and builds no lazy; the unchecked cast keeps the caller's list
     * object as the providers field.
     */
    public WidgetComponent(Context context, rs.a_2<String> queryProvider, List<? extends AnalyticsTracker> providers, CitySelectViewModel eventTracker, int themeResId, ExternalViewProvider settings, ExternalWidgetState widgetStateStore, ComponentName widgetComponent) {
        this.context = context;
        this.queryProvider = queryProvider;
        this.providers = (List<AnalyticsTracker>) providers;
        this.eventTracker = eventTracker;
        this.themeResId = themeResId;
        this.settings = settings;
        this.widgetStateStore = widgetStateStore;
        this.widgetComponent = widgetComponent;
    }

    public final WidgetAnalyticsHandler getUpdater() {
        return (WidgetAnalyticsHandler) this.updaterLazy.getValue();
    }

    public final WidgetManager getWidgetUpdater() {
        return (WidgetManager) this.widgetUpdaterLazy.getValue();
    }

    public final NavigationHelper getCleaner() {
        return (NavigationHelper) this.cleanerLazy.getValue();
    }

    public final WidgetUpdateHelper getFlow() {
        return (WidgetUpdateHelper) this.flowLazy.getValue();
    }

    /**
     * Returns the same DuplicationChecker that was given to the UpdateScheduler.
     */
    public final DuplicationChecker getDuplicationChecker() {
        return (DuplicationChecker) this.duplicationCheckerLazy.getValue();
    }

    public final UpdateScheduler getScreen() {
        return (UpdateScheduler) this.screenLazy.getValue();
    }

    /** The widgets' update scheduler, as the widget buttons' actions reach it. */
    public final UpdateScheduler updater() {
        return getScreen();
    }

    public final WidgetPrefs getSession() {
        return (WidgetPrefs) this.session$delegate.getValue();
    }

    public final WidgetPreferencesHelper getSearchWidgetHelper() {
        return (WidgetPreferencesHelper) this.migratorLazy.getValue();
    }

    public final WidgetPendingIntents getPendingIntents() {
        return (WidgetPendingIntents) this.pendingIntentsLazy.getValue();
    }

    public final WidgetNotificationChannel getNotificationChannel() {
        return (WidgetNotificationChannel) this.notificationChannelLazy.getValue();
    }

    /**
     * A stateless function object used as the initializer of cleanerLazy; each invoke returns a
     * fresh NavigationHelper.
     */
    public static final class CleanerFactory extends m_2 implements rs.a_2 {
        public static final CleanerFactory INSTANCE = new CleanerFactory();

        @Override
        public Object invoke() {
            return new NavigationHelper();
        }

        public CleanerFactory() {
            super(0);
        }
    }

    // builds the shared HTTP client; the logging level is only checked, not applied
    public static final class LoggingClientFactory extends m_2 implements rs.a_2 {
        public static final LoggingClientFactory INSTANCE = new LoggingClientFactory();

        @Override
        public Object invoke() {
            z_2.a_2 builder = new z_2.a_2();
            bu.a_2.a_3 level = bu.a_2.a_3.BASIC;
            Intrinsics.checkNotNullParameter(builder, "<this>");
            Intrinsics.checkNotNullParameter(level, "level");
            return new z_2(builder);
        }

        public LoggingClientFactory() {
            super(0);
        }
    }

    /** The homescreen widget's update controller, as the widget update helper asks it to update or refresh the screen. */
    public final UpdateScheduler english() {
        return getScreen();
    }
}
