/*
 * Builds the AppExecutor that reads remote config. It validates a release OmicronConfig, sets up
 * the process-wide OmicronManager once under its lock, and then wraps the manager's latest extras
 * in a ConfigReader for the config factories. The first setup creates file storage, an HTTP
 * fetcher, a scheduler, a launch counter and tag sources, loads a snapshot through the chosen
 * loader, caches it and registers a bridge in OmicronRegistry. Later calls skip setup and reuse
 * what the manager already holds, so they keep the loader built from the first call's config.
 */
package app.di

import android.content.pm.PackageManager
import android.text.TextUtils
import app.analytics.AppInfoParamsSource
import app.analytics.DeviceParamsSource
import app.analytics.SessionParamsSource
import app.omicron.DataLoader
import app.omicron.Environment
import app.omicron.LaunchCounter
import app.omicron.OmicronConfig
import app.omicron.OmicronManager
import app.remoteconfig.BannerConfigFactory
import app.remoteconfig.CityConfigFactory
import app.remoteconfig.CustomTlsConfigImpl.CustomTlsConfigFactory
import app.remoteconfig.DarkThemeConfigImpl.DarkThemeConfigFactory
import app.remoteconfig.DorraRaConfigImpl.DorraRaConfigFactory
import app.remoteconfig.FeedConfigFactory
import app.remoteconfig.FilterRubricsConfigImpl.FilterRubricsConfigFactory
import app.remoteconfig.AuthConfigImpl.AuthConfigFactory
import app.remoteconfig.GalleryConfigFactory
import app.remoteconfig.MailAuthConfigFactory
import app.remoteconfig.MiscConfigImpl.MiscConfigFactory
import app.remoteconfig.NewsConfigFactory
import app.remoteconfig.NotifConfigFactory
import app.remoteconfig.NotifPermRequestConfigImpl.NotifPermRequestConfigFactory
import app.remoteconfig.RubricsSwipeConfigImpl.RubricsSwipeConfigFactory
import app.remoteconfig.SearchConfigFactory
import app.remoteconfig.WebViewUrlConfigImpl.WebViewUrlConfigFactory
import app.remoteconfig.WidgetConfigImpl.WidgetConfigFactory
import bridge.OmicronBridge
import app.ui5.AppHub
import app.executor.AppExecutor
import app.config.source.ConfigReader
import kotlin.jvm.functions.Function2
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.json.JSONObject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import registry.OmicronRegistry
import scheduling.SchedulerImpl
import ru.pelraro.mailnews.R
import ru.pelraro.omicron.storage.SerializationDataStorage
import su.a_2
import app.omicron.ConfigFetcher
import api.request.ResponseParser
import java.io.File

internal object TrackerDefinition : Function2<Scope, a_2, AppExecutor> {
    override fun invoke(scope: Scope, params: a_2): AppExecutor {
        val builder = OmicronConfig.Builder()
        val appId = scope.androidContext().getString(R.string.mytracker_id)
        builder.appId = appId
        builder.startMode = 1
        builder.environment = Environment.RELEASE
        // loadMode 1 selects UpdatingLoader in the when below.
        builder.loadMode = 1
        // the app's server setting, as the news API's
        builder.host = scope.get<String>(named("api_host_url"))
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty tracker id resource
        // stops construction here.
        if (TextUtils.isEmpty(appId)) {
            throw IllegalArgumentException("appId is required")
        }
        if (builder.environment == null) {
            throw IllegalArgumentException("environment is required")
        }
        val config = OmicronConfig(builder)
        val manager = OmicronManager.INSTANCE
        val context = scope.androidContext()
        val httpClient = scope.get<OkHttpClient>()
        // Locking on the singleton makes the null check and the assignment of settings atomic
        // among callers of this definition, so two of them cannot both run setup.
        synchronized(manager) {
            // The manager is set up only once
            if (manager.settings == null) {
                val storage = SerializationDataStorage(File(context.filesDir, "omicron"))
                val dataLoader = ConfigFetcher(httpClient, config.backoffPolicy)
                val scheduler = SchedulerImpl(OmicronManager.getPreferences(context, "timetable"))
                val callback = AppHub(14)
                val counterPreferences = OmicronManager.getPreferences(context, "session_counter")
                // A missing own package is treated as fatal: the checked exception is rethrown
                // wrapped in a RuntimeException.
                val packageInfo = try {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    throw RuntimeException(e)
                }
                val launchCounter = LaunchCounter(counterPreferences, packageInfo.versionCode)
                // This runs only inside the one-time setup, so resolving this definition again
                // does not count another launch.
                launchCounter.recordLaunch()
                // Tags are added to the config before the loader is built from it.
                config.tags.add(DeviceParamsSource(context))
                config.tags.add(AppInfoParamsSource(context))
                config.tags.add(SessionParamsSource(launchCounter))
                val client = DataLoader(storage, dataLoader, scheduler, callback)
                val loader = when (config.loadMode) {
                    1 -> client.UpdatingLoader(config)
                    2 -> client.StoredDataLoader(config)
                    else -> client.TimeoutLoader(config)
                }
                // The loader is published before the snapshot loads; if load throws, later
                // calls still skip setup.
                manager.settings = loader
                val snapshot = loader.load()
                // The snapshot is kept both as the loader's cached result and in its cache holder
                // before the bridge is registered.
                loader.cachedResult = snapshot
                loader.cache.set(snapshot)
                val bridge = OmicronBridge(manager)
                // The registry field is written under the registry class lock, separate from the
                // manager lock held around it.
                synchronized(OmicronRegistry::class.java) {
                    OmicronRegistry.bridge = bridge
                }
            }
        }
        // This reads the manager's data after the block, so on later calls it reflects the
        // manager's state rather than this call's config.
        val configReader = ConfigReader(JSONObject(manager.latestData.extras))

        // Eighteen factories are handed to the executor together with the one reader built above.
        val factories = listOf(
            BannerConfigFactory(),
            CityConfigFactory(),
            FeedConfigFactory(),
            GalleryConfigFactory(),
            NewsConfigFactory(),
            NotifConfigFactory(),
            SearchConfigFactory(),
            MiscConfigFactory(),
            WidgetConfigFactory(),
            NotifPermRequestConfigFactory(),
            RubricsSwipeConfigFactory(),
            WebViewUrlConfigFactory(),
            FilterRubricsConfigFactory(),
            DarkThemeConfigFactory(),
            DorraRaConfigFactory(),
            AuthConfigFactory(),
            MailAuthConfigFactory(),
            CustomTlsConfigFactory()
        )
        return AppExecutor(configReader, factories)
    }
}
