/*
 * Sets up the splash screen's presenters. Each inject target gets a Lazy that wraps a call into a
 * module, so no presenter is built until SplashActivity first reads it. The settings provider and
 * the api are not cached here: every presenter that needs one asks the modules again at its first
 * get(). The rubric callback is the one object the component holds, and the rubric and
 * latest-rubric presenters both read it.
 */
package ru.pelraro.mailnews.arch.di;

import java.util.List;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.ActivityModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsModule;
import ru.pelraro.mailnews.arch.di.modules.AnalyticsPresenterModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.livedata.callbacks.ResultCallback;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity_MembersInjector;

/**
 * SplashComponent built from its modules and the app's component. ActivityModule and the app's
 * component have to be given; the other modules are made when not given. Each field gets a Lazy
 * that makes its presenter on the first get() and keeps it; the rubric presenters share one
 * result holder.
 */
public final class AuthorizeRequestFactory implements SplashComponent {
    /**
     * Copied from the builder. After build(), only activityModule and appComponent are guaranteed
     * to be ones the caller gave; the others may be defaults.
     */
    private final ActivityModule activityModule;
    private final NetworkModule networkModule;
    private final StorageModule storageModule;
    private final AnalyticsModule analyticsModule;
    private final AnalyticsPresenterModule analyticsPresenterModule;
    private final ServiceModule serviceModule;
    private final AppComponent appComponent;
    private final Lazy<ResultCallback<List<Rubric>>> rubrics;

    private AuthorizeRequestFactory(Builder builder) {
        activityModule = builder.activityModule;
        networkModule = builder.networkModule;
        storageModule = builder.storageModule;
        analyticsModule = builder.analyticsModule;
        analyticsPresenterModule = builder.analyticsPresenterModule;
        serviceModule = builder.serviceModule;
        appComponent = builder.appComponent;
        // The method reference binds networkModule at this point. It is non-null because build()
        // filled in a default and the field is assigned just above.
        rubrics = lazy(networkModule::providesRubricsCallback);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck memoizes the provider: the first get() calls it once, under a lock, and every
     * later get() returns the same result.
     */
    private static <T> Lazy<T> lazy(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    /**
     * Calls the module again on every use, so the presenters that use it do not share a provider
     * through this component.
     */
    private SettingsProvider settingsProvider() {
        return storageModule.providesSettingsProvider(appComponent.getAppContext());
    }

    /**
     * Each call builds a new HTTP client and api from the modules.
     */
    private MailnewsApi api() {
        return networkModule.providesApi(networkModule.providesHttpClient(), settingsProvider());
    }

    @Override
    public void inject(SplashActivity activity) {
        // Because rubrics.get() goes through the shared Lazy, this presenter and the latest-rubric
        // presenter get the same callback. Rubric storage and cache source come from the app
        // component. AppComponent's default getCacheSource creates a new RubricRepository on every
        // call.
        SplashActivity_MembersInjector.injectRubricsPresenter(activity,
                lazy(() -> networkModule.providesRubricsPresenter(api(), rubrics.get(),
                        appComponent.getRubricsStorage(), appComponent.getCacheSource())));
        // A provider of its own, apart from those the presenters build through settingsProvider().
        SplashActivity_MembersInjector.injectSettingsProvider(activity, lazy(this::settingsProvider));
        // providesActivity() runs when the activity first reads the presenter, not during inject.
        SplashActivity_MembersInjector.injectAnalyticsPresenter(activity,
                lazy(() -> analyticsPresenterModule.providesAnalyticsPresenter(activityModule.providesActivity())));
        SplashActivity_MembersInjector.injectCityPresenter(activity,
                lazy(() -> storageModule.providesCityPresenter(settingsProvider())));
        SplashActivity_MembersInjector.injectCityLocationPresenter(activity,
                lazy(() -> networkModule.providesCityLocationPresenter(api())));
        SplashActivity_MembersInjector.injectCitiesPresenter(activity,
                lazy(() -> storageModule.providesCitiesPresenter(settingsProvider())));
        SplashActivity_MembersInjector.injectContentPresenter(activity,
                lazy(() -> storageModule.providesContentPresenter(settingsProvider())));
        // This call and the splash presenter's Lazy each call providesSplashLog separately.
        // Whether they get the same log depends on ServiceModule.
        SplashActivity_MembersInjector.injectFcmPresenter(activity,
                lazy(() -> serviceModule.providesFcmPresenter(serviceModule.providesSplashLog())));
        // Uses the app component's preferences service, which ComponentBuilder creates once and
        // then reuses.
        SplashActivity_MembersInjector.injectPerformancePresenter(activity,
                lazy(() -> analyticsModule.providesPerformancePresenter(activityModule.providesActivity(),
                        appComponent.getPreferencesService())));
        SplashActivity_MembersInjector.injectNotificationsPresenter(activity,
                lazy(() -> storageModule.providesNotificationsPresenter(settingsProvider())));
        SplashActivity_MembersInjector.injectUidPresenter(activity,
                lazy(() -> networkModule.providesUidPresenter(api(), settingsProvider())));
        SplashActivity_MembersInjector.injectSplashPresenter(activity, lazy(serviceModule::providesSplashLog));
        SplashActivity_MembersInjector.injectLatestRubricPresenter(activity,
                lazy(() -> networkModule.providesLatestRubricPresenter(rubrics.get())));
    }

    /**
     * Each setter rejects null with Preconditions.checkNotNull, so a module can be replaced but
     * never cleared.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private NetworkModule networkModule;
        private StorageModule storageModule;
        private AnalyticsModule analyticsModule;
        private AnalyticsPresenterModule analyticsPresenterModule;
        private ServiceModule serviceModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder analyticsPresenterModule(AnalyticsPresenterModule analyticsPresenterModule) {
            this.analyticsPresenterModule = Preconditions.checkNotNull(analyticsPresenterModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * ActivityModule is checked first, so when both required parts are missing the error names
         * ActivityModule. Missing optional modules are filled with new instances.
         */
        public SplashComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (storageModule == null) {
                storageModule = new StorageModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new AnalyticsModule();
            }
            if (analyticsPresenterModule == null) {
                analyticsPresenterModule = new AnalyticsPresenterModule();
            }
            if (serviceModule == null) {
                serviceModule = new ServiceModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor copies the builder's fields, so later builder calls do not change
            // the component returned.
            return new AuthorizeRequestFactory(this);
        }
    }
}
