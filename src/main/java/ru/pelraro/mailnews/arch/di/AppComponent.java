package ru.pelraro.mailnews.arch.di;

import ru.pelraro.analytics.AnalyticsTracker;

import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.UserInfo;
import ru.pelraro.mailnews.arch.storage.RateStore;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.Executor;

import javax.inject.Singleton;

import dagger.Component;

import ru.pelraro.mailnews.arch.di.modules.ApiModule;
import ru.pelraro.mailnews.arch.di.modules.ApplicationModule;
import ru.pelraro.mailnews.arch.di.modules.DatabaseModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.ParserModule;
import ru.pelraro.mailnews.arch.di.modules.PreferencesModule;
import ru.pelraro.mailnews.arch.di.modules.RepositoryModule;
import ru.pelraro.mailnews.arch.di.modules.UseCaseModule;
import ru.pelraro.mailnews.arch.di.modules.UtilsModule;
import ru.pelraro.mailnews.arch.media.MediaService;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.network.AdHolidayApi;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.session.SessionManager;
import ru.pelraro.mailnews.arch.repository.EventRepository;
import ru.pelraro.mailnews.arch.repository.Repository;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.mailnews.arch.storage.AdHolidayStorage;
import ru.pelraro.mailnews.arch.storage.SupportDatabase;

/**
 * The application-wide component; ComponentBuilder is its implementation (written as the Dagger
 * compiler writes one, since annotation processing is off in this build).
 */
@Singleton
@Component(modules = {UtilsModule.class, ApplicationModule.class, NetworkModule.class, RepositoryModule.class,
        PreferencesModule.class, DatabaseModule.class, UseCaseModule.class, ParserModule.class, ApiModule.class})
public interface AppComponent {

    Context getAppContext();

    String providesPackageName();

    SharedPreferencesService getPreferencesService();

    EventRepository getEventRepository();

    MediaService initializer();

    AdHolidayApi adHolidayApi();

    /** The news API (address and uid from the settings). */
    MailnewsApi getApi();

    /** One for the process. */
    SessionManager getSessionManager();

    /** The store the news sources keep their pages in (the one getDatabaseService gives). */
    DatabaseService getDatabase();

    /** Runs background work of the data layer, one task after another. */
    Executor getExecutor();

    /** The JSON parser of the news API's answers. */
    ObjectMapper getParser();

    AdHolidayStorage adHolidayStorage();

    RateStore getRateStore();

    UserInfo getUserInfo();

    DisplaySettings getPreferences();

    /** The display settings under the name the engine's lists read them by. */
    DisplaySettings getSettings();

    Repository getRepository();
    SupportDatabase getSupportDatabase();

    DatabaseService getDatabaseService();

    /** The analytics tracker of the application (a no-op one when the app provides none). */
    AnalyticsTracker getTracker();

    /** The news requests by id (infographics, galleries): the news API. */
    ru.pelraro.mailnews.arch.network.MailnewsApi getNewsRepository();

    /** The galleries loaded in this process, one store for it. */
    ru.pelraro.mailnews.arch.storage.NewsStorage getNewsStorage();

    /** The news API under the name the settings screens call it by. */
    default MailnewsApi getApiService() {
        return getApi();
    }

    /** The home-screen widgets' manager of the app's context. */
    default android.appwidget.AppWidgetManager getAppWidgetManager() {
        return android.appwidget.AppWidgetManager.getInstance(getAppContext());
    }

    /** The rubrics the user sorted and hid, as the sorting screen saves them. */
    default DatabaseService getRubricsStorage() {
        return getDatabaseService();
    }

    /** The data source the rubric loaders go to over the network. */
    default Repository getRemoteSource() {
        return getRepository();
    }

    /** The rubric list last loaded, kept for when the network fails (the drawer's store). */
    default ru.pelraro.mailnews.arch.repository.RubricRepository getCacheSource() {
        return new ru.pelraro.mailnews.arch.repository.RubricRepository(getRepository(),
                getAppContext().getSharedPreferences("rubrics", Context.MODE_PRIVATE));
    }
}
