/*
 * Provides the app-wide objects. Some are created together with the component: media, holiday-ad
 * and news storage, the session manager, the parser and user info. Others are made on their first
 * call while the component's monitor is held, then reused. A few are rebuilt on every call: the
 * repository, the holiday-ad api and the tracker. All synchronized getters share one monitor, so
 * getDatabaseService can call getSupportDatabase while holding it. Java monitors are reentrant, so
 * this does not deadlock.
 */
package ru.pelraro.mailnews.arch.di;

import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.UserInfo;
import ru.pelraro.mailnews.arch.storage.RateStore;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.storage.SupportDatabase;

import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import dagger.internal.Preconditions;

import ru.pelraro.mailnews.arch.di.modules.ApiModule;
import ru.pelraro.mailnews.arch.di.modules.ApplicationModule;
import ru.pelraro.mailnews.arch.di.modules.DatabaseModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.ParserModule;
import ru.pelraro.mailnews.arch.di.modules.PreferencesModule;
import ru.pelraro.mailnews.arch.di.modules.RepositoryModule;
import ru.pelraro.mailnews.arch.di.modules.UseCaseModule;
import ru.pelraro.mailnews.arch.di.modules.UtilsModule;
import io.reactivex.d_2;
import ru.pelraro.mailnews.arch.exceptions.NetworkException;
import ru.pelraro.mailnews.arch.media.MediaService;
import ru.pelraro.mailnews.arch.network.AdHolidayApi;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.session.SessionManager;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.repository.EventRepository;
import ru.pelraro.mailnews.arch.repository.Repository;
import ru.pelraro.mailnews.arch.modules.RubricProviders;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.storage.AdHolidayStorage;

/**
 * AppComponent built from its modules. Modules whose bindings the component does not use are
 * accepted and dropped, as a Dagger-generated builder does; ApplicationModule has to be given.
 */
public final class ComponentBuilder implements AppComponent {
    /**
     * The only module that must be given. The context and package name are read through it on
     * every call.
     */
    private final ApplicationModule applicationModule;
    /**
     * A default one is created in build() when none is given.
     */
    private final PreferencesModule preferencesModule;
    /**
     * Fields without an initializer stay null until their getter first runs. They are only touched
     * inside synchronized getters.
     */
    private SharedPreferencesService preferencesService;
    private EventRepository eventRepository;
    private final MediaService mediaService = new MediaService();
    private final AdHolidayStorage adHolidayStorage = new AdHolidayStorage();
    private RateStore rateStore;
    private SupportDatabase supportDatabase;
    private DatabaseService databaseService;
    private MailnewsApi api;
    private final SessionManager sessionManager = new SessionManager();
    private Executor executor;
    /**
     * With unknown properties allowed, an API answer that carries fields the model lacks still
     * parses instead of throwing.
     */
    private final ObjectMapper parser = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final UserInfo userInfo = new UserInfo();

    /**
     * Reached only through Builder.build(), which checks applicationModule.
     */
    private ComponentBuilder(ApplicationModule applicationModule, PreferencesModule preferencesModule) {
        this.applicationModule = applicationModule;
        this.preferencesModule = preferencesModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Context getAppContext() {
        return applicationModule.providesContext();
    }

    @Override
    public String providesPackageName() {
        return applicationModule.providesPackageName();
    }

    /**
     * A singleton: made on the first call, the same store afterwards.
     */
    @Override
    public synchronized SharedPreferencesService getPreferencesService() {
        if (preferencesService == null) {
            preferencesService = preferencesModule.providesSharedPreferencesService(applicationModule.providesContext());
        }
        return preferencesService;
    }

    @Override
    public synchronized EventRepository getEventRepository() {
        if (eventRepository == null) {
            eventRepository = new EventRepository(applicationModule.providesContext());
        }
        return eventRepository;
    }

    @Override
    public MediaService initializer() {
        return mediaService;
    }

    /**
     * The holiday-ad server is an ad service that is not rebuilt here: every fetch answers 404, so
     * screens fall back to the stored holiday.
     */
    @Override
    public AdHolidayApi adHolidayApi() {
        return () -> d_2.b(() -> {
            throw NetworkException.forStatusCode(404);
        });
    }

    @Override
    public synchronized MailnewsApi getApi() {
        if (api == null) {
            // Creates its own NetworkModule and StorageModule. Any NetworkModule given to the
            // builder has no effect on this api.
            NetworkModule network = new NetworkModule();
            api = network.providesApi(network.providesHttpClient(),
                    new StorageModule().providesSettingsProvider(getAppContext()));
        }
        return api;
    }

    @Override
    public ru.pelraro.analytics.AnalyticsTracker getTracker() {
        // Looked up again on every call from the application's context.
        return ru.pelraro.analytics.AnalyticsLocator.forContext(getAppContext());
    }

    @Override
    public SessionManager getSessionManager() {
        return sessionManager;
    }

    @Override
    public DatabaseService getDatabase() {
        // Returns the same instance as getDatabaseService.
        return getDatabaseService();
    }

    @Override
    public synchronized Executor getExecutor() {
        if (executor == null) {
            // One worker thread, so submitted tasks run one at a time in the order they arrive.
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    @Override
    public ObjectMapper getParser() {
        return parser;
    }

    @Override
    public AdHolidayStorage adHolidayStorage() {
        return adHolidayStorage;
    }

    @Override
    public synchronized RateStore getRateStore() {
        if (rateStore == null) {
            rateStore = new RateStore(getAppContext());
        }
        return rateStore;
    }

    @Override
    public synchronized SupportDatabase getSupportDatabase() {
        if (supportDatabase == null) {
            supportDatabase = new SupportDatabase(getAppContext());
        }
        return supportDatabase;
    }

    @Override
    public synchronized DatabaseService getDatabaseService() {
        if (databaseService == null) {
            // The support database is created first, or reused, and handed in, so both getters
            // return objects that belong together.
            databaseService = new DatabaseService(getAppContext(), getSupportDatabase());
        }
        return databaseService;
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public DisplaySettings getPreferences() {
        // Not held by the component; every call goes to DisplaySettings' own instance.
        return DisplaySettings.getInstance();
    }

    @Override
    public DisplaySettings getSettings() {
        return getPreferences();
    }

    /** The informer comes from the same api (address and uid settings) as the drawer's rubrics. */
    @Override
    public Repository getRepository() {
        // Each call returns a new Repository object, but all of them read and write the one
        // database service, which is resolved here.
        DatabaseService storage = getDatabaseService();
        return new Repository() {
            @Override
            public ru.pelraro.mailnews.arch.network.models.GetInformer5ResponseWrapper fetchInformer() throws java.io.IOException {
                // Goes through RubricProviders rather than this component's getApi. IOException
                // reaches the caller.
                return RubricProviders.provideRubricApi().getInformer5();
            }

            @Override
            public java.util.List<ru.pelraro.mailnews.arch.models.Rubric> loadRubricsFor(int widgetId) {
                // Rubric lists are stored per widget id; saveRubrics and deleteRubrics use the
                // same key.
                return storage.getAppWidgetRubrics(widgetId);
            }

            @Override
            public java.util.List<ru.pelraro.mailnews.arch.models.Rubric> getRubrics() {
                // Returns only the parent rubrics from storage.
                return storage.getParentRubrics();
            }

            @Override
            public void deleteRubrics(int widgetId) {
                storage.deleteAppWidgetRubrics(widgetId);
            }

            @Override
            public void saveRubrics(java.util.List<ru.pelraro.mailnews.arch.models.Rubric> rubrics, int widgetId) {
                storage.saveAppWidgetRubrics(rubrics, widgetId);
            }
        };
    }

    public static final class Builder {
        private ApplicationModule applicationModule;
        private PreferencesModule preferencesModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Like the other unused-module setters, this checks the argument for null and then drops
         * it.
         */
        public Builder utilsModule(UtilsModule utilsModule) {
            Preconditions.checkNotNull(utilsModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder preferencesModule(PreferencesModule preferencesModule) {
            this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder useCaseModule(UseCaseModule useCaseModule) {
            Preconditions.checkNotNull(useCaseModule);
            return this;
        }

        public Builder parserModule(ParserModule parserModule) {
            Preconditions.checkNotNull(parserModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Throws IllegalStateException when applicationModule was never set; a missing
         * preferencesModule gets a default.
         */
        public AppComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (preferencesModule == null) {
                preferencesModule = new PreferencesModule();
            }
            return new ComponentBuilder(applicationModule, preferencesModule);
        }
    }

    /**
     * Declared after the builder, but it is initialized with the other field initializers when the
     * component is constructed.
     */
    private final ru.pelraro.mailnews.arch.storage.NewsStorage newsStorage = new ru.pelraro.mailnews.arch.storage.NewsStorage();

    @Override
    public MailnewsApi getNewsRepository() {
        // The same cached api that getApi returns.
        return getApi();
    }

    @Override
    public ru.pelraro.mailnews.arch.storage.NewsStorage getNewsStorage() {
        return newsStorage;
    }
}
