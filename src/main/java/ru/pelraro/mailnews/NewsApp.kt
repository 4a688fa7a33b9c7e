/*
 * Sets up the process once at start, in a fixed order: legacy engine settings, the dependency
 * container, loggers, the tracker, the geolocation and widget components, ads, the auth SDK and
 * the superapp kit, then a mail token refresh and the night mode. Almost every object is fetched
 * through ComponentInjection.containerOf(this).resolve, so every one of those calls depends on the
 * container started in the locked block near the top. Results go into process-wide holders such as
 * AppState, WidgetHolder, WidgetDependencies, LegacyWidgetAnalyticsHolder, SuperappServices and
 * LoggerRegistry, which other code reads later. Startup fails with an exception on a second
 * container start, a second kit initialization, a missing verification class in deploy or debug
 * builds, or the mail auth step running off the main thread.
 */
package ru.pelraro.mailnews

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import ads.VkAdComponents
import app.logging3.LogcatLogger as LazyApiHost
import apiprovider.ApiProvider
import app.ui5.AppHub
import app.auth.AuthComponent
import app.auth.ImConversationBannerView
import app.auth.LegalInfoLinks as LegalInfo
import app.auth.MarketBlockReason
import app.auth.SilentTokenExchanger
import auth.TypeGroupsEventItem
import app.task.SessionState
import app.auth.VkIdLogoProvider
import app.auth.VkSdkCore
import auth.provider.AuthServiceType
import ads.banners.BannerLoader
import app.city.CitySelectViewModel
import com.my.tracker.MyTracker
import app.coroutine.IndexedProvider as CoroutineTasks
import crashhandler.CrashHandler
import crashlog.CrashFiles
import diapp.InjectionApplication
import dicontext.GlobalInjection
import errors.CodedException
import executors.AuthExecutors
import geolocation.GeolocationComponent as GeolocationConfig
import geolocation.GeolocationComponent
import app.host2.FragmentHost
import app.core.AppContext
import appstate.AppState
import app.deviceid.HuaweiIdProvider
import injection.ComponentInjection
import analytics6.AnalyticsConfig
import analytics6.MyTrackerAnalytics
import analytics6.NoopAnalyticsTracker
import kotlin.lazy
import widget2.LegacyWidgetAnalytics
import widget2.LegacyWidgetAnalyticsHolder
import app.sms.SmsServiceFunctions
import logging.AppLogger
import logging.CrashlyticsLogger
import logging.FileLogger
import logging.LoggerRegistry
import mail.auth.MailAuthManager
import mail.auth.MailPreferences
import mailrequests.TokenRefreshRequest
import ui.actions.AppNavigator
import okhttp3.OkHttpClient as HttpClient
import nightmode.NightModeSwitcher
import requestchain.RequestChain
import requests.ChainedRequest
import requests.Request
import requesttasks.RequestTask
import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider
import ru.pelraro.auth.sdk.c_2
import ru.pelraro.libverify.api.VerificationFactory
import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController
import ru.pelraro.mailnews.featurecontrollers.MailAuthFeatureController
import ru.pelraro.search.searchwidget.widget.SearchWidgetProvider
import ru.pelraro.widget.MailnewsWidget4x2
import sdkbuild.SdkBuildInfo
import sdklog.SdkLog
import superapp.bridge.ServiceFactory
import servicesinit.ServicesInitializer
import app.startup.BooleanConfigProvider
import app.startup.KoinSetupAction
import app.startup.NoneLevelProvider
import app.startup.RestartAppAction
import app.startup.WidgetLabelProvider
import startupmetrics.StartupMetrics
import statsinit.StatsInitializer
import app.sdk.AdComponents
import app.sdk.AnalyticsTracker
import app.sdk.BrowserLauncher
import app.sdk.DefaultAuthBridge
import app.sdk.Dependencies
import app.sdk.NullAdComponents
import app.sdk.NullAuthUi
import app.config.AppConfig as SuperappConfig
import app.core4.ClientConfigurer as ClientConfigurerProvider
import app.core4.ConfigProvider
import app.core4.CoreComponents
import app.core4.CoreConfig
import superappkit.InitLock
import app.core4.SdkInitializer
import app.core4.SetHostAction
import app.core4.SetVkHostAction
import app.superapp.SuperappServices
import app.theme2.DarkThemeSettings
import tokenrequests.TokenRefreshCall
import app.core2.AppUtils
import vendorconfig.VendorConfig
import auth2.GoogleAdvertisingIdProvider
import verification.SmsVerificationController
import app.task.SwitchRunnable
import vkapi.VkHosts
import app.webview.SilentTokenExchanger as SilentTokenAuthProvider
import app.webview.WebViewConfig as SuperappPushDelivery
import app.host.HostResolver
import app.host.SuperAppConfig
import app.widget.di.WidgetComponent
import app.widget4.WidgetComponents as DefaultWidgetDependencies
import app.widget4.provider.WidgetComponentsProvider as WidgetDependencies
import prefs.WidgetPreferenceKeys as WidgetPreferences
import app.widget5.ExternalWidgetState
import app.widget5.WidgetHolder
import app.news.widget.WidgetSettings
import app.news.widget.WidgetUpdateInterval
import widget3.WidgetWorkObserver

/**
 * As an Application subclass, its onCreate runs once per process, before any activity, service or
 * receiver of the app is created.
 */
class NewsApp : Application() {

    /**
     * Runs synchronously on the main thread, so every step below adds to app start time; only the
     * SwitchRunnable and the token refresh task are handed to executors.
     */
    override fun onCreate() {
        super.onCreate()
        // The legacy GCM pushes (GCMIntentService) read the engine's settings and write its dates: both set up here
        // as the MailApps do.
        ru.pelraro.contentapps.engine.managers.SettingsManager.getInstance().init(this)
        ru.pelraro.contentapps.engine.utils.UtilsBase.initDates(this)

        // Created outside the lock and applied to the new container inside it, before the
        // container's eager instances are created.
        val koinSetupAction = KoinSetupAction(this)
        // The global dependency container may be started only once
        synchronized(GlobalInjection) {
            val injectionApplication = InjectionApplication()
            // If a container already exists, the fresh InjectionApplication is dropped and
            // onCreate aborts with a CodedException before any later step runs.
            if (GlobalInjection.container != null) {
                throw CodedException("A Koin Application has already been started", 2)
            }
            // The container is published before the setup action and eager creation run, so code
            // run during those steps can already reach it through GlobalInjection.
            GlobalInjection.container = injectionApplication.container
            koinSetupAction.invoke(injectionApplication)
            injectionApplication.createEagerInstances()
        }

        val crashlyticsLogger = CrashlyticsLogger()
        val loggers = LoggerRegistry.loggers
        // LoggerRegistry.loggers starts out null; the first logger creates the set and later ones
        // are added to it. The file logger below follows the same pattern.
        if (loggers != null) {
            loggers.add(crashlyticsLogger)
        } else {
            LoggerRegistry.loggers = AppUtils.toHashSet(crashlyticsLogger)
        }

        // Resolved from the container, so this step only works after the container has started
        // above.
        val fileLogger = ComponentInjection.containerOf(this)
            .resolve(FileLogger::class, null, null) as AppLogger
        val loggers2 = LoggerRegistry.loggers
        if (loggers2 != null) {
            loggers2.add(fileLogger)
        } else {
            LoggerRegistry.loggers = AppUtils.toHashSet(fileLogger)
        }

        // Debug mode is set before initTracker, and the tracker ID is read from a string resource.
        MyTracker.setDebugMode(false)
        MyTracker.initTracker(getString(R.string.mytracker_id), this)

        val appContext = this.applicationContext
        val httpClient = ComponentInjection.containerOf(this).resolve(HttpClient::class, null, null) as HttpClient
        val sharedPrefs = ComponentInjection.containerOf(this)
            .resolve(SharedPreferences::class, null, null) as SharedPreferences
        val preInitLocatingAvailabilityProvider = SmsServiceFunctions.lookupDefault
        // The List binding is cast unchecked to a list of trackers. The same lookup is repeated
        // for the widget component and the legacy widget analytics, and whether these return one
        // shared instance depends on the container's binding.
        val analyticsTrackers = ComponentInjection.containerOf(this).resolve(List::class, null, null) as List<analytics7.AnalyticsTracker>
        val restartAppAction = RestartAppAction(this)

        // The geolocation component receives the app theme and the restart action. It is assigned
        // before AppState.initialized is set, so any reader that checks the flag finds the
        // component already in place.
        AppState.component = GeolocationConfig(
            appContext,
            httpClient,
            sharedPrefs,
            analyticsTrackers,
            preInitLocatingAvailabilityProvider,
            R.style.MailNewsTheme,
            restartAppAction
        )
        AppState.initialized = true

        (ComponentInjection.containerOf(this).resolve(FragmentHost::class, null, null) as FragmentHost).dismiss()

        val widgetUpdateInterval = ComponentInjection.containerOf(this)
            .resolve(WidgetUpdateInterval::class, null, null) as WidgetUpdateInterval
        val labelProvider = WidgetLabelProvider(this)
        val analyticsTrackers2 = ComponentInjection.containerOf(this).resolve(List::class, null, null) as List<analytics7.AnalyticsTracker>
        val selectionHolder = ComponentInjection.containerOf(this)
            .resolve(CitySelectViewModel::class, null, null) as CitySelectViewModel
        // Read once here and compared with the stored interval further down.
        val updatePeriodMillis = widgetUpdateInterval.getUpdatePeriod()
        val externalWidgetState = ComponentInjection.containerOf(this)
            .resolve(ExternalWidgetState::class, null, null) as ExternalWidgetState
        val widgetComponentName = ComponentName(this, SearchWidgetProvider::class.java)

        // WidgetHolder.component must be assigned before the three reads below, because each of
        // them dereferences it with !!.
        WidgetHolder.component = WidgetComponent(
            this.applicationContext,
            labelProvider,
            analyticsTrackers2,
            selectionHolder,
            R.style.MailNewsTheme,
            null,
            externalWidgetState,
            widgetComponentName
        )
        val widgetContext = WidgetHolder.component!!.context
        val updateHelper = WidgetHolder.component!!.getFlow()
        val updateScheduler = WidgetHolder.component!!.getScreen()
        // Built from parts of the widget component just created, with the same search widget
        // ComponentName, so both holders refer to one provider.
        WidgetDependencies.components = DefaultWidgetDependencies(
            widgetContext,
            updateHelper,
            updateScheduler,
            widgetComponentName
        )

        // A changed update period marks the widget work for rescheduling
        val widgetPreferences = WidgetHolder.component!!.getSession()
        val widgetProperties = WidgetPreferences.KEYS
        // The period is compared with the stored value. For example, a stored 60 and a current 30
        // writes 30 and sets screenRefreshPending, while equal values leave the flag unchanged.
        if (updatePeriodMillis != widgetPreferences.intervalStore.getValue(widgetProperties[1])) {
            widgetPreferences.intervalStore.setValue(widgetProperties[1], updatePeriodMillis)
            widgetPreferences.screenRefreshPending = true
        }
        WidgetHolder.component!!.getSession().intervalStore.setValue(widgetProperties[1], updatePeriodMillis)

        val widgetUpdateScheduler = WidgetHolder.component!!.getScreen()
        // Only work tagged with this exact string is observed.
        val workInfos = widgetUpdateScheduler.workManager
            .getWorkInfosByTagLiveData("mail_ru_widget_update_work_tag")
        // observeForever has no lifecycle owner, so the observer stays registered for the life of
        // the process. It receives both the scheduler and the LiveData it observes.
        workInfos.observeForever(WidgetWorkObserver(widgetUpdateScheduler, workInfos))

        // Set only after the component, the dependencies and the work observer are in place.
        WidgetHolder.isInitialized = true

        // When the period stored in the settings differs from the current one, the new value is
        // written to the fifth settings property and periodic work is rescheduled with the period
        // taken from the updater's own settings.
        if (widgetUpdateInterval.settings.getWidgetUpdatePeriodMinutes() != widgetUpdateInterval.getUpdatePeriod()) {
            val settings = widgetUpdateInterval.settings
            val newUpdatePeriod = widgetUpdateInterval.getUpdatePeriod()
            settings.updatePeriod.setValue(WidgetSettings.properties[4], newUpdatePeriod)
            val updater = widgetUpdateInterval.updater
            updater.workScheduler.schedulePeriodicUpdate(updater.widgetSettings.getWidgetUpdatePeriodMinutes())
        }

        val analyticsTrackers3 = ComponentInjection.containerOf(this).resolve(List::class, null, null) as List<analytics7.AnalyticsTracker>

        // Stores a LegacyWidgetAnalytics built on the third lookup of the tracker list.
        LegacyWidgetAnalyticsHolder.analyticsHandler = LegacyWidgetAnalytics(analyticsTrackers3)

        // Disables widget providers that have no widgets placed
        val providers = AppUtils.toReadOnlyList(AppWidget1x4Provider::class.java, MailnewsWidget4x2::class.java)
        // Each of the two legacy widget providers is disabled when no widget of it is placed.
        // DONT_KILL_APP keeps the running process alive. Providers that have widgets keep their
        // current state, and nothing here enables them again.
        for (provider in providers) {
            val widgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(ComponentName(this, provider))
            if (widgetIds.size == 0) {
                this.packageManager.setComponentEnabledSetting(
                    ComponentName(this, provider),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

        val featureController = ComponentInjection.containerOf(this)
            .resolve(AdsFeatureController::class, null, null) as AdsFeatureController
        // Banners are preloaded only when the feed ad count is above zero. The count passed to
        // loadBanners is read again through the loader's own controller.
        if (featureController.getAdsInFeed() > 0) {
            val bannerLoader = ComponentInjection.containerOf(this)
                .resolve(BannerLoader::class, null, null) as BannerLoader
            bannerLoader.loadBanners(bannerLoader.controller.getAdsInFeed())
        }

        // Verification is initialized before any auth configuration is built below.
        VerificationFactory.initialize(this)
        // The com_vk_sdk_AppId integer resource becomes the app ID string in AppInfo. It is later
        // passed to StatsInitializer as appInfo3.appId.
        val vkSilentToken = this.resources.getInteger(R.integer.com_vk_sdk_AppId).toString()
        val appInfo = SuperappConfig.AppInfo("Daily Digest", vkSilentToken, "5.0.3")
        val oAuthParams = VkSdkCore.buildConfig(this)
        @Suppress("UNCHECKED_CAST")
        val apiHostLazy = lazy(NoneLevelProvider.INSTANCE) as Lazy<app.logging3.Logger2.Level>
        // The copy replaces only the API logger (one that logs nothing). All other parameters stay as created.
        val authBuilder = SessionState.copy(oAuthParams, null, 0, null, null, null, null, null,
            LazyApiHost(apiHostLazy, "VKSdkApi"), null, null, null, null, null, null, false, null, 0, null, null, null,
            null, 0L, 0L, null, null, null, null, null, null, ((1 shl 29) - 1) and (1 shl 7).inv())
        val smsController = ComponentInjection.containerOf(this)
            .resolve(SmsVerificationController::class, null, null) as SmsVerificationController
        // Collects the auth builder (configFactory), the kit settings (settingsFactory) and the
        // analytics config (state). All of them are filled in below before configFactory.build()
        // and before appConfig is assembled.
        val coreComponents = CoreComponents(this)

        val silentTokenAuthProvider = ComponentInjection.containerOf(this)
            .resolve(SilentTokenAuthProvider::class, null, null) as SilentTokenExchanger
        coreComponents.configFactory.silentTokenExchanger = silentTokenAuthProvider

        val authModelSecretValue = this.resources.getString(R.string.auth_model_data_secret)
        val allowedPermissions = smsController.getAllowedPermissions()

        // The check runs only for the "deploy" build type or a debug build. Any Throwable from
        // Class.forName counts as the class being absent, and startup then stops with an
        // IllegalStateException.
        if (TextUtils.equals("deploy", SdkBuildInfo.BUILD_TYPE) || SdkBuildInfo.isDebugBuild()) {
            var hasLibverify = false
            try {
                Class.forName("com.vk.auth.verification.libverify.d")
                hasLibverify = true
            } catch (e: Throwable) {
            }
            if (!hasLibverify) {
                throw IllegalStateException("You didn't add auth-libverify dependency to your build.gradle file!")
            }
        }

        val codeSendPolicy = ImConversationBannerView(
            TypeGroupsEventItem,
            "vknews_vkc_",
            allowedPermissions,
            false,
            null
        )
        val authModel = AuthComponent.AuthModel(authModelSecretValue, codeSendPolicy, false, false, false, 28)
        coreComponents.configFactory.authModel = authModel

        // The same drawable fills both logo slots, together with the app name from appInfo.
        val logoContent = MarketBlockReason(
            this.resources.getDrawable(R.drawable.ic_about_logo),
            this.resources.getDrawable(R.drawable.ic_about_logo),
            appInfo.appName
        )
        coreComponents.configFactory.uiManager = VkIdLogoProvider(logoContent, false)

        coreComponents.configFactory.legalLinks = LegalInfo(
            "https://help.example/legal/terms/common/ua",
            "https://help.example/legal/terms/common/privacy",
            null
        )
        // The SessionState copy built above, with its API logger replaced, becomes the API config
        // of the auth component.
        coreComponents.configFactory.apiConfig = authBuilder
        // Tracking stays disabled. The later copy that turns off shouldInitialize keeps this flag,
        // so the NoopAnalyticsTracker branch below is the one taken.
        coreComponents.state = AnalyticsConfig.copy(coreComponents.state, null, false, true, null, 11)
        coreComponents.settingsFactory.appInfo = appInfo
        coreComponents.state = AnalyticsConfig.copy(coreComponents.state, null, false, false, null, 13)
        coreComponents.configFactory.trackingOptions = app.auth.TrackingOptions.NONE

        // The boolean resource switches to the public kit. The analytics state is copied again as
        // it was earlier, auth runs in WEB mode, and publicKit is set, which later skips the crash
        // handler.
        if (coreComponents.app.resources.getBoolean(R.bool.vk_public_superappkit)) {
            coreComponents.state = AnalyticsConfig.copy(coreComponents.state, null, false, true, null, 11)
            coreComponents.configFactory.authMode = AuthServiceType.WEB
            coreComponents.settingsFactory.publicKit = true
        }

        // Vendor providers whose classes are missing at runtime are left out
        val vendorAuthProvider = VendorConfig(
            AppUtils.asList(
                (try {
                    GoogleAdvertisingIdProvider.INSTANCE
                } catch (ex: Throwable) {
                    null
                }),
                (try {
                    HuaweiIdProvider.instance
                } catch (ex: Throwable) {
                    null
                })
            )
        )
        coreComponents.settingsFactory.vendorConfig = vendorAuthProvider

        // All configFactory fields are assigned above this call. The built component is then
        // shared by the API provider, VkSdkCore.initialize, the stats setup and the cast to
        // Application inside the lock.
        val authComponent2: AuthComponent = coreComponents.configFactory.build()

        // Assigned after build because both providers take the built auth component.
        coreComponents.settingsFactory.apiProvider = ApiProvider.Default(
            ConfigProvider(authComponent2),
            ClientConfigurerProvider(coreComponents, authComponent2)
        )

        val pack = coreComponents.settingsFactory

        // GET_META_DATA is needed so that metaData is filled in for the sak_version lookup below.
        val appInfo2 = pack.application.packageManager.getApplicationInfo(
            pack.application.packageName, PackageManager.GET_META_DATA
        )

        // The string template turns a missing "sak_version" entry, or missing metadata, into the
        // text "null" rather than failing.
        val appConfig = SuperappConfig(
            pack.application,
            pack.directory,
            pack.appInfo,
            pack.apiProvider,
            SuperappConfig.Stage.SECONDARY,
            pack.statsSettings,
            pack.features,
            null,
            "${appInfo2.metaData?.get("sak_version")}",
            pack.vendorConfig,
            pack.serviceSettings,
            pack.serviceDependencies,
            pack.publicKit,
            null
        )

        // At this point state holds the result of every AnalyticsConfig.copy call above, including
        // the public kit branch.
        val kitAnalyticsConfig = coreComponents.state
        val bridges = SdkInitializer.Bridges(AppNavigator(), SuperappPushDelivery(this), Dependencies())
        val nullAuthUi = NullAuthUi()
        val authBridge = DefaultAuthBridge()
        val analyticsTracker: AnalyticsTracker
        // A disabled state selects the no-op tracker. Otherwise a missing trackerId stops startup
        // before MyTrackerAnalytics is created.
        if (kitAnalyticsConfig.trackingDisabled) {
            analyticsTracker = NoopAnalyticsTracker.INSTANCE
        } else {
            if (kitAnalyticsConfig.trackerId == null) {
                throw IllegalStateException("You should either provide MyTracker ID or disable analytics via disableMyTrackerAnalytics()")
            }
            analyticsTracker = MyTrackerAnalytics(kitAnalyticsConfig)
        }
        var vkAdComponents: AdComponents? = null
        // Any Throwable while creating the ad components, for example from a class missing at
        // runtime, leaves the variable null, and the null components are used instead.
        try {
            vkAdComponents = VkAdComponents()
        } catch (ex: Throwable) {
        }
        val adComponents = vkAdComponents ?: NullAdComponents()
        val language = String()
        authBridge.language = language
        val externalBridges = SdkInitializer.ExternalBridges(
            nullAuthUi,
            authBridge,
            ServiceFactory(17),
            AppHub(22),
            analyticsTracker,
            ServiceFactory(20),
            BrowserLauncher(0),
            AppHub(24),
            ServiceFactory(18),
            adComponents,
            ServiceFactory(19),
            AppHub(23),
            BrowserLauncher(1),
            CoroutineTasks(9)
        )

        // This first check throws if the kit was already initialized. The second check inside the
        // lock only logs a warning, which covers another thread finishing initialization between
        // the two checks.
        if (SdkInitializer.initialized) {
            throw IllegalStateException("SuperappKit was already initialized!")
        }
        synchronized(InitLock) {
            if (SdkInitializer.initialized) {
                SdkLog.warn("SuperappKit was already initialized!")
            } else {
                try {
                    // The start time is taken just before SdkInitializer.initialize. Any failure
                    // is ignored, so metrics never stop initialization.
                    StartupMetrics.instance.startTime = SystemClock.elapsedRealtime()
                } catch (th: Throwable) {
                }
                SdkInitializer.initialize(appConfig, bridges, externalBridges)

                val hostResolver = HostResolver.instance
                val storageLazy = AppContext.storageLazy
                // Reading the value initializes the host storage
                storageLazy.value as SuperAppConfig
                val host = VkHosts.current
                val updateHostListener = SetVkHostAction(AppContext.INSTANCE)
                // vkHost and oldVkHost start out equal to the current host, and only then is the
                // update listener attached.
                HostResolver.vkHost = host
                HostResolver.oldVkHost = host
                HostResolver.updateHostListener = updateHostListener as Function1<String, Unit>
                val hostListener = SetHostAction(hostResolver)
                val superAppConfig = storageLazy.value as SuperAppConfig
                // The host listener is registered in the storage's items, so it is reached when
                // the host storage changes later.
                superAppConfig.items.add(hostListener)
                hostListener.b(VkHosts.current)

                // The SDK core is initialized inside the lock, after the kit and with the same
                // built component that the API provider uses.
                VkSdkCore.initialize(authComponent2)

                val serviceSettings = appConfig.serviceSettings
                ServicesInitializer(appConfig.application, appConfig.serviceDependencies).init(serviceSettings)

                // The context of the built auth component is cast to Application, and startup
                // fails with a ClassCastException if it is some other context.
                val applicationContext = authComponent2.context as Application
                val appInfo3 = appConfig.appInfo
                StatsInitializer.init(
                    applicationContext,
                    appInfo3.appId,
                    appInfo3.appVersion,
                    appConfig.directory,
                    appConfig.statsSettings.config
                )

                // The runnable is queued on the kit's computation executor, so onCreate does not
                // wait for it.
                CoreConfig.getComputationExecutor().execute(
                    SwitchRunnable(applicationContext, appConfig.appInfo)
                )

                // Only for the non-public kit. setDefaultUncaughtExceptionHandler replaces the
                // process-wide default handler, and a failure to resolve the crash directory
                // leaves the earlier handler in place.
                if (!appConfig.publicKit) {
                    try {
                        val crashDirectory = CrashFiles.path(applicationContext)
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(crashDirectory))
                    } catch (e: Throwable) {
                        // ignored
                    }
                }

                try {
                    StartupMetrics.instance.start(applicationContext)
                } catch (th: Throwable) {
                }
            }
        }

        // Every SuperappServices field is reset here, and configProvider is the only one left
        // non-null.
        val configProvider = BooleanConfigProvider()
        SuperappServices.authProvider = null
        SuperappServices.userInfoStorage = null
        SuperappServices.tracker = null
        SuperappServices.serviceFactory = null
        SuperappServices.configProvider = configProvider
        SuperappServices.extraServiceFactory = null

        // The whole mail auth step, including the token refresh, is skipped when the feature
        // controller reports it disabled.
        if ((ComponentInjection.containerOf(this)
                .resolve(MailAuthFeatureController::class, null, null) as MailAuthFeatureController).isEnabled()
        ) {
            // Application.onCreate runs on the main thread, so this guard passes here. It would
            // abort startup only if this code ran on another thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalStateException("This method should be called from main thread")
            }

            if (c_2.d == null) {
                c_2.d = c_2(this.applicationContext)
            }

            val authManager = ComponentInjection.containerOf(this)
                .resolve(MailAuthManager::class, null, null) as MailAuthManager
            // An empty mail ID skips the token refresh. With a non-empty ID, an empty refresh
            // token skips the refresh as well.
            if (authManager.session.getUserInfo().mailID.length > 0) {
                val prefs = authManager.session
                val tokenProperties = MailPreferences.properties
                // The access token and the refresh token are read from the mail preferences under
                // the first and second MailPreferences properties.
                val accessToken = prefs.prefs.mailAccessToken.getValue(tokenProperties[0])
                val refreshToken = prefs.prefs.mailRefreshToken.getValue(tokenProperties[1])
                if (refreshToken.length > 0) {

                c_2.a()
                val userInfoCallback = authManager.UserInfoCallback()
                val credentials = TokenRefreshRequest(accessToken, refreshToken)
                val mailOAuthParams = c_2.a().b()
                val refreshCall = TokenRefreshCall(credentials)
                // The refresh call is wrapped in a chain, and ensureOpen runs before the chain's
                // current request is read and replaced.
                val requestChain = RequestChain(refreshCall)
                requestChain.ensureOpen()
                val paramsRequest = TokenRefreshRequest(credentials, mailOAuthParams)
                val currentRequest = requestChain.request as Request
                // The chain's current request is combined with the parameter request, stored back
                // in the chain, and then run on the auth executor with the manager's
                // UserInfoCallback, so onCreate does not wait for the network.
                val chainedRequest = ChainedRequest(currentRequest, paramsRequest)
                requestChain.request = chainedRequest
                AuthExecutors.instance.executor.execute(RequestTask(chainedRequest, userInfoCallback))
                }
            }
        }

        val darkThemeSettings = ComponentInjection.containerOf(this)
            .resolve(DarkThemeSettings::class, null, null) as DarkThemeSettings
        // When dark theme is enabled, the mode comes from the stored theme preference. Otherwise
        // the constant 1 is applied whatever the stored mode is.
        if (darkThemeSettings.isDarkThemeEnabled()) {
            NightModeSwitcher.setNightMode(
                darkThemeSettings.preferenceStore.getThemeMode().getNightMode()
            )
        } else {
            NightModeSwitcher.setNightMode(
                1
            )
        }
    }
}
