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
        InformersClient(get())
    }

    // Keep the file name stable, because a new name opens a separate, empty database. Each schema
    // version bump needs a registered migration, or Room fails when it opens the database.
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

    single<DeviceInfoProvider> {
        DeviceInfoProvider(
            androidContext(),
            get()
        )
    }

    single<FragmentHost> { EmptyFragmentHost() }

    // Resolved once, on first use, from the host's current resource id. NewsApi is also a single,
    // so a later host change never reaches the Retrofit base URL. Retrofit rejects a base URL that
    // does not end in "/".
    single<String>(named("api_host_url")) {
        androidContext().getString(get<FragmentHost>().type.urlRes)
    }

    single<NewsApi> {
        // The qualifier must match the binding above. An unqualified String lookup would not find
        // it.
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

    single<NotifPermRequestFeatureController> {
        NotifPermRequestFeatureController(
            get<AppExecutor>(),
            get<PushSettingsScheduler>(),
            get<NotificationPermission>()
        )
    }

    // The binding type is whatever the last call returns, so consumers must request that type.
    // Like every single here, this runs lazily on first request, not at startup.
    single {
        // Enable play-core's dialog wrapper activity before creating the review manager.
        val context = androidContext()
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, PlayCoreDialogWrapperActivity::class.java.name),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP,
        )
        // Falls back to the given context when applicationContext is null.
        ReviewRequester(context.applicationContext ?: context)
    }
    single<BannerConfig> {
        BannerConfig(get())
    }

    // A factory, so each injection gets a new BannerIdProvider, unlike the singles around it.
    factory<BannerIdProvider> { BannerIdProvider(get(), get()) }

    single<BannerLoader> {
        BannerLoader(
            get(),
            get(),
            get()
        )
    }

    // The repository and its data sources are built inline, so they cannot be injected elsewhere
    // and exist once, inside this interactor.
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
    single { RelativeTimeFormatter(androidContext()) }
    // The arguments are matched by type in constructor order. Each type must be bound in a loaded
    // module, or resolution fails on first request.
    single<AlvoTecInteractor> {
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
}
