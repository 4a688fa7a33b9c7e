/*
 * Registers the app's news-side objects in one Koin module: the Room database, local storage, the
 * HTTP client and Retrofit API, rubric and settings repositories, feature controllers, widget,
 * notification and analytics pieces. Almost every entry is a `single`, built once per container on
 * first request. `BannerIdProvider` is the one `factory` and is rebuilt on each request. Each
 * `get()` is resolved by the parameter type it fills, so the order of declarations does not
 * matter, but each unqualified type may be registered only once. Most later entries hand an
 * external definition function to the private `def` overloads, which adapt it to Koin's
 * `Definition` shape.
 */
package app.di

import android.content.ComponentName
import ads.banners.BannerConfig
import ads.banners.BannerIdProvider
import ads.banners.BannerLoader
import androidx.room.Room
import app.device.DeviceInfoProvider
import app.device.PhotoGalleryRubric
import app.host2.EmptyFragmentHost
import app.host2.FragmentHost
import app.informers.InformersClient
import app.migrations.UserSelectedRubricsMigration
import app.news.NewsApi
import app.news.widget.AlvoTecInteractor
import app.notifications.NotificationPermission
import app.prefs.PreferencesHolder
import app.repository.RubricsRepository
import app.repository.SettingsRepository
import app.rubrics.datasource.CacheFactory
import app.rubrics.datasource.RubricsLocalDataSource
import app.rubrics.datasource.RubricsRemoteDataSource
import app.rubrics.datasource.SettingsRemoteDataSource
import app.rubrics.datasource.SharedPrefsStorage as LocalStorage
import app.repository.StorageProvider as LocalStorageWrapper
import app.storage.dao.RubricDao
import app.webview.SilentTokenExchanger
import android.content.pm.PackageManager
import analytics2.ArticleAnalytics
import analytics2.GalleryCloseAnalytics
import analytics2.NotificationAnalytics
import analytics2.TrackedArticleAnalytics
import analytics2.WidgetAnalytics
import analytics2.WidgetClickAnalytics
import analytics7.AnalyticsTracker
import android.content.SharedPreferences
import app.alvotec.AlvoTecHandler
import app.alvotec.NewsActionHandler
import app.city.CitySelectViewModel
import app.favorites.FavNewsDao
import app.favorites.FavoriteMigrationHelper
import app.newssearch.MailRunWidgetChannel
import app.newssearch.NotificationWidgetChannel
import app.news.widget.WidgetComponents
import app.news.widget.WidgetInitializer
import app.news.widget.WidgetIntentFactory
import app.news.widget.WidgetNewsCache
import app.news.widget.WidgetSettings
import app.news.widget.WidgetUpdateInterval
import app.news.widget.WidgetUpdateScheduler
import app.notifications.NewsNotifications
import app.notifications.NotificationChannels
import app.notifications.PushMeHubClient
import app.permission.FineLocationPermission
import app.repository.ArticleDao
import app.repository.ArticleStore
import app.repository.CommentStore
import app.repository.NewsRepository
import app.theme2.DarkThemeSettings
import app.tls.TlsConfig
import app.weather.WeatherIconResolver
import app.wrapper.ValueHolder
import dorrara.DorraRaParams
import dorrara.DorraRaPreferences
import feed.NewsItemBuilder
import java.io.File
import logging.FileLogger
import mail.auth.MailAuthManager
import news.ui.ShareDialogHelper
import news.util.AppInfo
import okhttp3.OkHttpClient
import pt.z_2
import rubrics.FavoriteInteractor
import rubrics.RubricsModule as RubricsModuleHolder
import rubrics.RubricsModuleCompanion
import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController
import ru.pelraro.mailnews.featurecontrollers.FeedFeatureController
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController
import ru.pelraro.mailnews.featurecontrollers.MailAuthFeatureController
import ru.pelraro.mailnews.featurecontrollers.MiscFeatureController
import ru.pelraro.mailnews.featurecontrollers.NewsCookieFeatureController
import ru.pelraro.mailnews.featurecontrollers.RubricsSwipeFeatureController
import verification.SmsVerificationController
import app.widget3.AlvoTecViewProvider
import app.widget5.ExternalWidgetState
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.executor.AppExecutor
import kotlinx.serialization.json.Json
import news.util.RelativeTimeFormatter
import okhttp3.MediaType.Companion.toMediaType
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import review.ReviewRequester
import ru.pelraro.mailnews.data.database.NewsDatabase
import ru.pelraro.mailnews.featurecontrollers.CommentsFeatureController
import ru.pelraro.mailnews.featurecontrollers.MiscCounterFeatureController
import ru.pelraro.mailnews.featurecontrollers.NotifPermRequestFeatureController
import ru.pelraro.mailnews.featurecontrollers.PushFeatureController
import ru.pelraro.mailnews.featurecontrollers.WebViewUrlFeatureController
import rubrics.PushSettingsScheduler
import rubrics.RubricsInteractor
import rubrics.NewsApiClient

val NewsModule = module {

    single<InformersClient> {
        // The `get()` is whatever single matches `InformersClient`'s first parameter type. The
        // host comes from a string resource, so it is fixed for the build rather than taken from
        // configuration at run time.
        InformersClient(get(), androidContext().getString(ru.pelraro.mailnews.R.string.new_mobs_host))
    }

    // Room opens the file "news-database" and applies `UserSelectedRubricsMigration` on a version
    // bump. No destructive fallback is set, so a schema version that has no migration path makes
    // Room throw when the database is opened.
    single<NewsDatabase> {
        Room
            .databaseBuilder(
                androidContext(),
                NewsDatabase::class.java,
                "news-database"
            )
            .addMigrations(UserSelectedRubricsMigration())
            .build()
    }

    single<LocalStorage> {
        LocalStorage(get())
    }

    single<LocalStorageWrapper> {
        LocalStorageWrapper(get())
    }

    single<PhotoGalleryRubric> {
        PhotoGalleryRubric(androidContext())
    }

    single<CacheFactory> {
        CacheFactory(get())
    }

    single<PreferencesHolder> {
        PreferencesHolder(get())
    }

    // The sign-in profile store; TrackedArticleAnalytics takes the same one as app.time.Clock.
    single<kv.Clock> { kv.Clock(get()) }
    // Returns the `kv.Clock` single instead of building a second object, so both types resolve to
    // the same instance.
    single<app.time.Clock> { get<kv.Clock>() }

    single<DeviceInfoProvider> {
        DeviceInfoProvider(
            androidContext(),
            get()
        )
    }

    // The API base URL is derived from this host's `type.urlRes`, so swapping this implementation
    // changes the server that `NewsApi` talks to.
    single<FragmentHost> { EmptyFragmentHost() }

    // The qualifier is required because an unqualified `String` is also registered further down. A
    // plain `get<String>()` returns that other value, not this URL.
    single<String>(named("api_host_url")) {
        androidContext().getString(get<FragmentHost>().type.urlRes)
    }

    // The container's Json: JsonConfigurator is its builder block (on the builder's stand-in mt.c_2).
    single<Json> {
        val settings = mt.c_2().also { JsonConfigurator.INSTANCE.b(it) }
        // Only the `c` flag of the configured settings is carried over. Every other `Json` option
        // keeps its kotlinx-serialization default.
        Json { ignoreUnknownKeys = settings.c }
    }
    single<json.a_2> { json.a_2(get<Json>()) }
    // `getInstance` returns WorkManager's process-wide instance, so this entry only makes it
    // injectable.
    single<androidx.work.WorkManager> { androidx.work.WorkManager.getInstance(androidContext()) }

    single<NewsApi> {
        val hostUrl: String = get(named("api_host_url"))
        Retrofit.Builder()
            .baseUrl(hostUrl)
            .client(get())
            .addConverterFactory(
                get<Json>().asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create(NewsApi::class.java)
    }

    single<NewsApiClient> { NewsApiClient(get()) }

    // This controller and the next three each receive the one `AppExecutor` built by
    // `TrackerDefinition` and nothing else.
    single<CommentsFeatureController> {
        CommentsFeatureController(
            get<AppExecutor>()
        )
    }

    single<PushFeatureController> {
        PushFeatureController(
            get<AppExecutor>()
        )
    }

    single<MiscCounterFeatureController> {
        MiscCounterFeatureController(
            get<AppExecutor>()
        )
    }

    single<WebViewUrlFeatureController> {
        WebViewUrlFeatureController(
            get<AppExecutor>()
        )
    }

    // `PushSettingsScheduler` and `NotificationPermission` are declared later. Koin resolves
    // lazily at creation time, so this works as long as both stay registered somewhere in the
    // container.
    single<NotifPermRequestFeatureController> {
        NotifPermRequestFeatureController(
            get<AppExecutor>(),
            get<PushSettingsScheduler>(),
            get<NotificationPermission>()
        )
    }

    single {
        // Enable play-core's dialog wrapper activity before creating the review manager.
        val context = androidContext()
        // The component must be enabled before `ReviewRequester` exists. `DONT_KILL_APP` keeps the
        // process alive while the component state changes. This runs once per container, when the
        // single is first requested.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, PlayCoreDialogWrapperActivity::class.java.name),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
        // Falls back to the given context only when `applicationContext` is null.
        ReviewRequester(context.applicationContext ?: context)
    }
    single<BannerConfig> {
        BannerConfig(get())
    }

    // `factory`, unlike the surrounding singles, so every request gets a new provider built from
    // the two resolved dependencies.
    factory<BannerIdProvider> { BannerIdProvider(get(), get()) }

    single<BannerLoader> {
        BannerLoader(
            get(),
            get(),
            get()
        )
    }

    // The repository and both data sources are built inline and not registered, so this interactor
    // is their only holder. The local source reads rubrics through the database's `rubricDao()`.
    single<RubricsInteractor> {
        RubricsInteractor(
            RubricsRepository(
                RubricsLocalDataSource(get<NewsDatabase>().rubricDao() as RubricDao, get()),
                RubricsRemoteDataSource(get())
            ),
            get<PhotoGalleryRubric>(),
            get<PushSettingsScheduler>()
        )
    }

    single<PushSettingsScheduler> {
        PushSettingsScheduler(get(), get())
    }

    // `SettingsRemoteDataSource` is created here for this repository alone. The three `get()`s are
    // resolved by their constructor parameter types.
    single<SettingsRepository> {
        SettingsRepository(
            get(),
            SettingsRemoteDataSource(get()),
            get(),
            get()
        )
    }

    single {
        SilentTokenExchanger(
            get(),
            get(),
            androidContext()
        )
    }

    // NewsApp asks for it as the widget's ExternalWidgetState.
    single<AlvoTecViewProvider> {
        AlvoTecViewProvider(
            androidContext(),
            get(),
            get(),
            get()
        )
    } bind ExternalWidgetState::class
    // With no explicit type, the entry is keyed by `RelativeTimeFormatter`'s own class.
    single { RelativeTimeFormatter(androidContext()) }
    single<AlvoTecInteractor> {
        // Apart from the context, the ten arguments are each the single registered for the
        // matching constructor parameter type.
        AlvoTecInteractor(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The definitions of app/di, each under the type it builds.
    single<FileLogger>(definition = def(LoggerDefinition))
    // Qualified, so a `File` request resolves here only with `named("logger_file")`.
    single<File>(named("logger_file"), definition = def(NewsLogFileDefinition))
    // The unqualified client, used by `NewsApi` and as the starting point of the named entry
    // below.
    single<OkHttpClient>(definition = def(TlsSocketDefinition))
    // Built from `newBuilder()` of the `OkHttpClient` single. OkHttp builders derived this way
    // start with that client's settings and share its connection pool and dispatcher.
    single<z_2>(named("base_okhttp_client")) { z_2(z_2.a_2(get<OkHttpClient>().newBuilder())) }
    // Coexists with the named entry above because the qualifiers differ. An unqualified
    // `get<z_2>()` returns this one.
    single<z_2>(definition = def(httpClientDefinition))
    single<SharedPreferences>(definition = def(DefaultPreferencesFactory))
    single<TlsConfig>(definition = def(PreferencesStoreFactory))
    // Koin keys entries by class and drops type arguments, so this is the only unqualified `List`
    // the container can hold.
    single<List<AnalyticsTracker>>(definition = def(extensionListDefinition))
    // The executor shared by every feature controller that takes an `AppExecutor`.
    single<AppExecutor>(definition = def(TrackerDefinition))
    single<AdsFeatureController>(definition = def(FeatureControllerFactory))
    // the feed asks for the base type and reads the ads config (its ad id) from it
    single<core.FeatureController> { get<AdsFeatureController>() }
    single<MailAuthFeatureController> { MailAuthFeatureController(get<AppExecutor>()) }
    single<ru.pelraro.mailnews.featurecontrollers.FeatureFlagsController> {
        ru.pelraro.mailnews.featurecontrollers.FeatureFlagsController(get<AppExecutor>())
    }
    single<ru.pelraro.mailnews.featurecontrollers.ConfigController> {
        ru.pelraro.mailnews.featurecontrollers.ConfigController(get<AppExecutor>())
    }
    single<ru.pelraro.mailnews.featurecontrollers.AuthFeatureController> {
        ru.pelraro.mailnews.featurecontrollers.AuthFeatureController(get<AppExecutor>())
    }
    // Built from two resolved singles. Any types it receives are ones already registered in this
    // module.
    single<ru.pelraro.mailnews.featurecontrollers.FeatureControllers> {
        ru.pelraro.mailnews.featurecontrollers.FeatureControllers(get(), get())
    }
    single<MailAuthManager>(definition = def(ProviderWrapperDefinition))
    // `MailPreferences` is created inline and held only by this session.
    single<mail.auth.MailSession> { mail.auth.MailSession(mail.auth.MailPreferences(get<SharedPreferences>())) }
    single<SmsVerificationController>(definition = def(SessionStoreDefinition))
    single<DarkThemeSettings>(definition = def(SettingsStoreDefinition))
    single<CitySelectViewModel>(definition = def(CoreComponentDefinition))
    single<WidgetUpdateInterval>(definition = def(feedControllerDefinition))
    single<WidgetUpdateScheduler>(definition = def(ConfigServiceDefinition))
    single<WidgetSettings>(definition = def(PreferencesStoreDefinition))
    single<WidgetNewsCache>(definition = def(PrefsRepositoryDefinition))
    single<WidgetComponents>(definition = def(SyncManagerDefinition))
    single<WidgetInitializer>(definition = def(subscriptionInteractorFactory))
    single<WidgetIntentFactory>(definition = def(DeviceInfoDefinition))
    single<WidgetAnalytics>(definition = def(ListHolderDefinition))
    single<WidgetClickAnalytics>(definition = def(readListDefinition))
    // `bind` makes a `NewsActionHandler` request return this same `AlvoTecHandler` instance.
    single<AlvoTecHandler>(definition = def(WidgetControllerDefinition)) bind NewsActionHandler::class
    // From here on, each entry is a single whose construction lives entirely in the named
    // definition passed through `def`.
    single<NewsRepository>(definition = def(ApiClientDefinition))
    single<ArticleDao>(definition = def(articleDaoDefinition))
    single<FavNewsDao>(definition = def(newsDaoDefinition))
    single<CommentStore>(definition = def(ArticleRepositoryFactory))
    single<ArticleStore>(definition = def(WidgetDataFactory))
    single<FavoriteMigrationHelper>(definition = def(NewsRepositoryDefinition))
    single<FavoriteInteractor>(definition = def(syncRepositoryDefinition))
    single<RubricsModuleHolder>(definition = def(CompositeStoreDefinition))
    single<RubricsModuleCompanion>(definition = def(repositoryDefinition))
    single<ShareDialogHelper>(definition = def(DefaultConfigFactory))
    single<AppInfo>(definition = def(LoggerFactory))
    single<ValueHolder>(definition = def(syncDefinition))
    single<DorraRaPreferences>(definition = def(analyticsDefinition))
    single<DorraRaParams>(definition = def(settingsStoreDefinition2))
    // The unqualified `String`. Any `get<String>()` without a qualifier receives this value.
    single<String>(definition = def(favoriteServiceNameDefinition))
    single<NewsItemBuilder>(definition = def(downloadManagerFactory))
    single<WeatherIconResolver>(definition = def(emptyProviderDefinition))
    single<FineLocationPermission>(definition = def(definiation))
    single<NotificationPermission>(definition = def(preferenceSourceDefinition))
    single<NotificationChannels>(definition = def(DefaultStoreDefinition))
    single<NewsNotifications>(definition = def(ConfigStoreDefinition))
    single<PushMeHubClient>(definition = def(requestFactoryDefinition))
    // `app.di.Definition` and `app.di.Factory` are objects from this package, adapted through the
    // same `def` overloads as the rest.
    single<NotificationWidgetChannel>(definition = def(app.di.Definition))
    single<MailRunWidgetChannel>(definition = def(app.di.Factory))
    single<FeedFeatureController>(definition = def(featureControllerDefinition))
    single<FilterRubricsFeatureController>(definition = def(filterRubricsControllerController))
    single<RubricsSwipeFeatureController>(definition = def(articleControllerDefinition))
    single<NewsCookieFeatureController>(definition = def(bookmarkControllerDefinition))
    single<MiscFeatureController>(definition = def(commentControllerDefinition))
    single<ArticleAnalytics>(definition = def(listInteractorDefinition))
    single<TrackedArticleAnalytics>(definition = def(categorListDefinition))
    single<NotificationAnalytics>(definition = def(itemListDefinition))
    single<GalleryCloseAnalytics>(definition = def(listDataSourceDefinition))
}

// The definitions read the scope as Koin's Scope or as its wrapper (vu.Scope, vu.a_2), the parameters as su.a_2.
@Suppress("UNCHECKED_CAST")
private fun <T> def(d: Function2<Scope, su.a_2, Any?>): org.koin.core.definition.Definition<T> = { d(this, su.a_2(it.values)) as T }

/**
 * Overload picked when the definition reads the scope through `vu.Scope`. It wraps Koin's scope
 * before calling. The result is cast to `T` unchecked, so a definition returning the wrong type
 * fails only where the value is used. The `JvmName` gives each overload its own JVM method,
 * because all of them take a `Function2` after erasure.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("defWrapped")
private fun <T> def(d: Function2<vu.Scope, su.a_2, Any?>): org.koin.core.definition.Definition<T> = { d(vu.Scope(this), su.a_2(it.values)) as T }

/**
 * Same adapter as the first overload, but declared on `kotlin.jvm.functions.Function2`, hence the
 * extra suppression. Like the others, it passes Koin's parameter values list into `su.a_2`.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
@JvmName("defJvm")
private fun <T> def(d: kotlin.jvm.functions.Function2<Scope, su.a_2, Any?>): org.koin.core.definition.Definition<T> =
    { d.invoke(this, su.a_2(it.values)) as T }
