/*
 * Wires the sign-in libraries, statistics engine, network monitor and session storage together
 * when initialize receives an AuthComponent, and afterwards answers session questions from that
 * component. Every getter reads the lateinit config, so initialize must run before any of them or
 * before syncCurrentUser, logout or callback dispatch. The current session is resolved by
 * syncCurrentUser, which reconciles the stored AuthInfo with the system account and is also the
 * token provider handed to the API manager. Events fan out through CallbackConsumer to the
 * registered EventCallback listeners. Logout either asks the server first and finishes in
 * LogoutConsumer, or clears everything locally at once.
 */
package app.auth

import accounts.AccountData
import accounts.SessionSync
import app.sdk.LogoutReason
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import api.ApiHosts
import app.task.SessionState
import api.SessionUtils
import api.TokenProviderAdapter
import api.TokenProviderHolder
import authlib.AuthConfig
import authlib.AuthDefaults
import authlib.AuthLib
import authlib.AuthLibInitializer
import app.auth.model.AuthResult
import calls.toUiObservable
import com.vk.auth.main.VkClientAuthActivity
import com.vk.superapp.browser.ui.VkBrowserActivity
import concurrent.Contexts
import connectivity.NetworkDelegate
import connectivity.NetworkManager
import app.core.AppContext
import daemon.PeriodicTaskScheduler
import device.AppInfoUtils
import device.DeviceIdProvider
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.logging3.LogcatLogger
import app.logging3.Logger2
import app.auth.helper.ContextProvider
import network.EmptyNetworkHolder
import passport.PassportFragment
import persist.AuthStorage
import policy.AuthPolicy
import app.account2.ProfileShortInfo
import requests.LogoutRequest
import app.auth4.AuthOutcome
import ru.pelraro.libverify.api.VerificationFactory
import rxutil.RxConsumers
import rxutil.RxHandlers
import sakstat.SakStatDataProvider
import sakstat.SakStatSender
import scheduling.PeriodicTask
import schema.SchemeStat
import serialization.StorageSerializer
import services.OAuthService
import session.AuthInfo
import session.LoginMode
import source.SessionSourceProvider
import sources.ContextDeviceIdSource
import startup.StartupTask
import state.AuthRetryState
import statcore.AppStatSender
import statcore.CompositeStatDataProvider
import statcore.CompositeStatSender
import statcore.StatEvent
import statcore.StatSender
import statengine.StatEngine
import statengine.StatFlushTask
import statengine.StatSendTask
import analytics4.Analytics
import statstorage.StatStorage
import storage.PersistentStorage
import app.superapp.SuperappServices
import auth.silent.AuthService
import sync.SettingsLoader
import tasks.CoreTasks
import token.VkTokenSource
import auth.provider.AuthServiceType
import app.ui4.ContextUtilsKt
import users.UserIdUtils
import utils.AuthLogger
import utils.LogMessage
import utils.ThreadUtils

/**
 * Ядро авторизации VK SDK: хранит конфигурацию, текущую сессию и слушателей событий.
 */
object VkSdkCore {

    /**
     * Базовый слушатель, которого хранит реестр обратных вызовов.
     */
    interface SdkListener {
        /**
         * Invoked by LogoutConsumer once the server has answered a logout request started with
         * this listener.
         */
        fun onEvent()
    }

    /**
     * Any getter called before initialize throws UninitializedPropertyAccessException. The Java
     * callers read the static field VkSdkCore.config (null before initialize); the getter is
     * renamed so it does not clash with getConfig() below.
     */
    @Volatile
    @get:JvmName("getAuthComponent")
    lateinit var config: AuthComponent

    /** The Java callers' name for the object (VkSdkCore.instance). */
    @JvmField
    val instance: VkSdkCore = this

    /** The default scope provider the error path names (CallbackConsumer); it holds nothing. */
    object DefaultScopeProvider

    /**
     * Resolved on first use inside initialize, and only when RxJava has no error handler yet.
     */
    val scopeLazy = lazy { RxCallbacks.errorHandler }

    /**
     * Created on the first syncCurrentUser call, so config must already be set; the single
     * instance keeps its tokenReloadReported flag for the object's lifetime.
     */
    val syncManagerLazy = lazy {
        SessionSync(getSignUpModel().getHelper(), SessionSync.SyncAction.syncWithInternalAction)
    }

    /**
     * Builds the default API session state from the application context; device id and persistent
     * storage sit behind lazies, so neither is created until something reads it.
     */
    fun buildConfig(context: Context): SessionState {
        val applicationContext = context.applicationContext
        val appInfo = AppInfoUtils.getAppInfo()
        val version = SessionUtils.getVersion(applicationContext)
        val httpRequestInfo = HttpRequestInfo(VkTokenSource(applicationContext))
        val logger = LogcatLogger(lazy { Logger2.Level.VERBOSE }, "VKSdkApi")
        val sourceProvider = SessionSourceProvider(applicationContext)
        val tokenProviderHolder = TokenProviderHolder(sourceProvider)
        val deviceIdLazy = lazy { DeviceIdProvider.getDeviceId(context) }
        val storageLazy = lazy { PersistentStorage(context, StorageSerializer()) }
        // SessionState is positional (Java): context, version "5.196" by default, logger, token
        // provider holder, API host provider, HTTP request info, app info provider and storage.
        return SessionState(
            applicationContext, 0, null, null, deviceIdLazy, version, null, logger, null, null, null, null, null,
            null, false, tokenProviderHolder, 3, { SuperappServices.getApi().apiHost }, null, null, httpRequestInfo,
            0L, 0L, { appInfo }, null, storageLazy, null, null, null
        )
    }

    /**
     * The assignment to config comes first because getContext, getConfig and getSignUpModel below
     * all read it.
     */
    fun initialize(config: AuthComponent) {
        this.config = config
        val context = config.context
        val appContext = context.applicationContext
        ContextProvider.INSTANCE.context = appContext
        AuthLibInitializer(context)
        val loginModes = listOf(LoginMode.NORMAL)
        val clientInfo = config.uiManager.provider
        val signUpModel = config.oauthConfig
        val uiManager = config.uiManager
        val authStorage = AuthStorage(getContext())
        val authFlowFactory = config.flowFactory
        val silentTokenExchanger = config.silentExchanger
        val oAuthManager = config.oauthLauncher
        val extraValidationRouterFactory = ExtraValidationRouterFactory
        val isDebug = config.isDebug
        val configProvider: () -> Any = { config }
        val authConfig = AuthConfig(
            appContext, clientInfo, signUpModel, uiManager, null, null, authFlowFactory, silentTokenExchanger,
            AuthPolicy.DEFAULT, VkClientAuthActivity::class.java, null, configProvider, oAuthManager,
            extraValidationRouterFactory, isDebug, AuthDefaults, null, authStorage, loginModes, null
        )
        // Both the library config and the AuthConfigHolder copy are filled from the same
        // component, so the library and the sign-in screens share one context, UI manager and
        // callbacks.
        AuthLib.config = authConfig
        // The sign-in screens read the same config through AuthConfigHolder.
        app.auth.config.AuthConfigHolder.config = app.auth.config.AuthConfig().also {
            it.context = appContext; it.uiManager = uiManager; it.settings = clientInfo; it.authCallbacks = signUpModel
            it.authActivityClass = VkClientAuthActivity::class.java
            it.signUpRouter = app.auth.session.SignUpRouter(); it.analytics = app.ui5.AppHub(0)
            it.mainRouter = com.vk.auth.main.`b_2$a_2$a`()
            it.authRouterFactory = app.auth.config.AuthConfig.RouterFactory { activity -> app.auth4.ActivityAuthRouter(activity) }
        }
        AuthLogger.delegate = authConfig.logger

        // SessionUtils receives the component's apiConfig, the same state later read for storage
        // and version.
        SessionUtils.setSessionState(getConfig())

        // The API manager gets its token lazily: the first request that needs a token runs
        // syncCurrentUser.
        val apiManager = AppContext.instance.getManager()
        val tokenProvider = { syncCurrentUser() }
        val tokenProviderLazy = lazy(TokenProviderAdapter(tokenProvider))
        apiManager.getCallConfig().tokenProviderLazy = tokenProviderLazy

        // Общий обработчик ошибок RxJava ставится, только если приложение не задало свой
        if (RxJavaPlugins.getErrorHandler() == null) {
            // setErrorHandler throws when RxJava plugins are locked down; that exception is
            // swallowed so initialization continues.
            val errorHandler = scopeLazy.value
            try {
                RxJavaPlugins.setErrorHandler(errorHandler)
            } catch (e: Throwable) {
            }
        }

        val statContext = getContext()
        Analytics.instance.initialize(statContext, null)
        val statConfig = config.statConfig
        // In SDK-only mode only the "SAK" tracker exists; otherwise a second tracker named after
        // statConfig.appName is added after it.
        val trackerIds = if (Contexts.isSdkOnly()) {
            listOf(StatEvent("SAK"))
        } else {
            listOf(StatEvent("SAK"), StatEvent(statConfig.appName))
        }
        val senders = mutableMapOf<StatEvent, StatSender>(StatEvent("SAK") to SakStatSender())
        if (!Contexts.isSdkOnly()) {
            senders[StatEvent(statConfig.appName)] = AppStatSender(statConfig.appName)
        }
        // With one tracker its sender is used directly; with two, for an app named X, the result
        // is CompositeStatSender(SakStatSender, AppStatSender(X)) in tracker order. A tracker
        // missing from the map falls back to a SakStatSender.
        val sender: StatSender = if (trackerIds.size == 1) {
            senders[trackerIds.first()] ?: SakStatSender()
        } else {
            val trackerSenders = trackerIds.map { senders[it] ?: SakStatSender() }
            CompositeStatSender(*trackerSenders.toTypedArray())
        }
        val engineConfig = StatEngine.Config(
            sender,
            trackerIds,
            StatDebugFlag,
            statConfig.endpoint,
            userInfoProvider = StatUserInfoProvider
        )
        Log.i("Stat", "initialize stat engine")
        // One StatStorage serves as both the event store and the state store.
        val statStorage = StatStorage(statContext, engineConfig.userInfoProvider)
        StatEngine.eventStore = statStorage
        StatEngine.stateStore = statStorage
        StatEngine.debugFlagProvider = engineConfig.debugFlagProvider
        StatEngine.config = engineConfig
        // Startup work is queued on the engine's executor before the periodic send and flush tasks
        // are scheduled.
        StatEngine.executor.submit(StartupTask(StatEngine))
        val tasks = ArrayList<PeriodicTask>()
        tasks.add(PeriodicTask(false, engineConfig.sendIntervalMs, StatSendTask(StatEngine)))
        tasks.add(PeriodicTask(false, engineConfig.flushIntervalMs, StatFlushTask(StatEngine)))
        StatEngine.sendDaemon = PeriodicTaskScheduler(tasks)
        Log.i("Stat", "startSendDaemon")
        // The daemon is started only when sending is allowed and it is not already running, so
        // repeated initialization does not start it twice.
        if (StatEngine.isSendAllowed()) {
            val daemon = StatEngine.sendDaemon
            if (daemon != null && !daemon.isRunning()) {
                StatEngine.sendDaemon?.start()
            }
        }
        // The data provider mirrors the tracker choice: SAK alone in SDK-only mode, otherwise the
        // app's provider combined with SAK.
        StatEngine.dataProvider = if (Contexts.isSdkOnly()) {
            SakStatDataProvider()
        } else {
            CompositeStatDataProvider(statConfig.dataProvider, SakStatDataProvider())
        }

        // Подробное журналирование libverify только в отладочной сборке
        val debugSettings = getSignUpModel().config
        // Debug mode and the log receiver are set only when the sign-up config is enabled and asks
        // for verbose libverify output.
        if (debugSettings.isEnabled() && debugSettings.verboseLibverify) {
            VerificationFactory.enableDebugMode()
            VerificationFactory.setLogReceiver(com.vk.auth.verification.libverify.LibverifyLogger())
        }

        DeviceIdProvider.init(ContextDeviceIdSource(config.context, 1))

        EmptyNetworkHolder.isEnabled = false

        val networkContext = config.context
        // The lock on NetworkManager makes delegate creation happen once; a later call finds the
        // delegate set and skips the block.
        synchronized(NetworkManager) {
            NetLogger.debug("Initialization of network manager")
            if (NetworkManager.delegate == null) {
                val delegate = NetworkDelegate(networkContext)
                NetworkManager.delegate = delegate
                val status = delegate.getStatus()
                NetLogger.debug("Initial status of NetworkManager = " + status.javaClass.simpleName)
                // The current status is published before the delegate is registered, so
                // subscribers have a value before any change arrives.
                NetworkManager.statusSubject.onNext(status)
                delegate.register(NetworkManager)
            }
        }

        getSmartLockProvider().setAge(getConfig().version)
        getSmartLockProvider().setApiVersion(getConfig().apiVersion)

        // This listener is registered like any other and receives every event dispatched through
        // forEachCallback.
        addCallback(object : EventCallback {
            override fun onExternalService(service: OAuthService) {
                // The service name falls back to "unknown" when no name is found for the service.
                val serviceName = com.vk.auth.ui.a_2.a(service)?.a() ?: "unknown"
                SuperappServices.getAnalytics().trackCustom(
                    "onExternalService_Click",
                    mutableMapOf("service_name" to serviceName)
                )
            }

            // A session reset clears the pending retry request and sets the retry counter back to
            // zero.
            override fun onSessionReset() {
                getSmartLockProvider().reset()
                AuthRetryState.pendingRequest = null
                AuthRetryState.retryCount = 0
            }

            // Nothing happens when no valid session exists. Otherwise the profile is rewritten
            // only when the stored phone value differs from result.value; the other fields are
            // copied from the stored profile, or left null when none is stored.
            override fun onUserIdChanged(result: AuthOutcome) {
                if (!isLoggedIn()) return
                val profile = getAuthInfo()
                val token = profile?.phone
                if (token != result.value) {
                    val newInfo = if (profile != null) {
                        ProfileShortInfo(
                            profile.firstName,
                            profile.lastName,
                            result.value,
                            profile.photo200,
                            profile.email,
                            profile.userHash,
                            profile.payload
                        )
                    } else {
                        ProfileShortInfo(null, null, result.value, null, null, null, null)
                    }
                    (getSettingsStorage() as UserStorage).saveProfileInfo(newInfo)
                    // Profile subscribers are told after the new profile is saved.
                    ProfileEvents.bus.events.onNext(ProfileUpdated)
                }
            }

            override fun onLogout(logoutReason: LogoutReason) {}

            // A new auth flow is built on each success, only when the sign-up config is enabled
            // and a flow factory exists; the retry counter is reset either way.
            override fun onAuthSuccess(authResult: AuthResult) {
                val sessionHandler = getSessionHandler()
                val authFlow = if (getSignUpModel().config.isEnabled() && sessionHandler != null) {
                    sessionHandler.createFlow(getContext(), getSignUpModel().config.servicePrefix)
                } else {
                    null
                }
                authFlow?.start(getContext(), false)
                AuthRetryState.retryCount = 0
            }

            override fun onSignUp() {}

            override fun onSessionDeactivated() {}

            override fun onCaptchaRequired() {}

            override fun onPasswordReset() {}

            override fun onEmailConfirmed() {}

            override fun onRestoreStarted() {}

            override fun onPhoneValidated() {}

            override fun onSessionRestored() {}
        })

        // A sign-in that ends (the result the flow hands AuthManager's listeners) reaches the core's callbacks.
        AuthManager.INSTANCE.addListener(signInEnd)

        // Three independent steps: users are fetched for a non-empty, non-guest token; analytics
        // is told about a valid user id; settings load only when no load disposable is held.
        val userChangedHandler = { info: AuthInfo ->
            if (info.accessToken.isNotEmpty() && !UserIdUtils.isGuest(info.userId)) {
                SuperappServices.getApi().authStorage.getUsers(emptyList())
                    .subscribeOn(Contexts.computationScheduler)
                    .subscribe(RxConsumers.emptyConsumer, RxHandlers.errorLogger, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            }
            if (UserIdUtils.isValid(info.userId)) {
                val analytics = SuperappServices.getAnalytics()
                val bundle = Bundle()
                bundle.putParcelable("USER_ID", info.userId)
                analytics.onUserChanged(info.userId)
            }
            if (SettingsLoader.disposable == null) {
                SettingsLoader.load()
                    .subscribe(ConsumerSingleObserver(RxHandlers.successConsumer, RxCallbacks.ignoreError))
            }
        }

        // The handler and the warm-up and cache-cleaning tasks all run on the computation
        // executor, so initialize returns without waiting for them.
        Contexts.computationExecutor
            .execute(StartupTask(userChangedHandler))

        Contexts.computationExecutor
            .execute(ServiceTasks.warmup)

        Contexts.computationExecutor
            .execute(CoreTasks.cleanCache)
    }

    /**
     * Forwards each finished sign-in from AuthManager to onAuthSuccess of every registered
     * EventCallback.
     */
    private val signInEnd = object : AuthListener {
        override fun onAuthResult(authResult: AuthResult) = forEachCallback { it.onAuthSuccess(authResult) }
    }

    /**
     * Зарегистрировать слушатель обратных вызовов.
     */
    fun addCallback(callback: EventCallback): Boolean {
        // Returns whatever CallbackConsumer.add reports; the callback then receives every event
        // sent through forEachCallback.
        return CallbackConsumer.add(callback)
    }

    /**
     * Отписаться от обратных вызовов.
     */
    fun removeCallback(callback: EventCallback): Boolean {
        return CallbackConsumer.remove(callback)
    }

    fun forEachCallback(action: (EventCallback) -> Unit) {
        // CallbackConsumer may hold other listener kinds; only EventCallback instances get the
        // action, the rest are skipped.
        CallbackConsumer.forEach { listener ->
            if (listener is EventCallback) {
                action(listener)
            }
        }
    }

    /**
     * Открыть пользовательское окно паспорта.
     */
    fun openPassport(context: Context, error: String?) {
        AuthLogger.log(LogMessage("open passport"))
        // SINGLE_TOP keeps a passport screen already on top from being stacked a second time.
        val intent = VkBrowserActivity.o(
            context,
            PassportFragment::class.java,
            PassportFragment.createArgs(error, null, false)
        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        ContextUtilsKt.startActivitySafely(context, intent)
    }

    /**
     * Перепроверить текущего пользователя.
     */
    fun syncCurrentUser(): AuthInfo? {
        // Reconciles the stored session with the system account and returns the resulting
        // AuthInfo, or null when neither source has a session. isLoggedIn, updateAccessToken,
        // logout and the API token provider all go through here.
        val accountManager = getSignUpModel().getHelper()
        var result: AuthInfo? = null
        val accountData = accountManager?.getAuthData()
        val storedInfo = AuthInfo.fromStorage(getConfig().storage)
        val sessionSync = syncManagerLazy.value
        val sessionData = if (storedInfo != null) {
            // The display name is the stored profile's full name, or the user id's value as text
            // when there is no profile or no name.
            val name = getAuthInfo()?.getFullName() ?: storedInfo.userId.value.toString()
            AuthLib.checkInitialized()
            SessionSync.SessionData(
                storedInfo.userId, storedInfo.accessToken, storedInfo.secret, name,
                storedInfo.expiresInSec, storedInfo.createdMs, null
            )
        } else {
            null
        }

        if (sessionData != null) {
            // When the account already holds the same token and name, nothing is written. If the
            // stored token is "a" and the account's is "b", or the names differ, the stored
            // session is written into the account manager.
            if (sessionData.accessToken == accountData?.accessToken && sessionData.name == accountData?.name) {
                result = AuthInfo(
                    sessionData.userId, sessionData.accessToken, sessionData.secret,
                    sessionData.expiresInSec, sessionData.createdMs
                )
            } else {
                sessionSync.accountManager?.addAccount(
                    AccountData(
                        sessionData.userId, sessionData.name, sessionData.accessToken, sessionData.secret,
                        sessionData.expiresInSec, sessionData.externalData, sessionData.createdMs
                    )
                )
                result = AuthInfo(
                    sessionData.userId, sessionData.accessToken, sessionData.secret,
                    sessionData.expiresInSec, sessionData.createdMs
                )
            }
        } else if (accountData != null) {
            // Сессии в хранилище нет, восстанавливаем её из аккаунта системы
            SessionUtils.updateWithBanner(
                accountData.userId, accountData.accessToken, accountData.secret,
                accountData.expiresInSec, accountData.createdMs, true
            )
            AppContext.instance.getManager().setState(
                accountData.accessToken, accountData.secret, accountData.expiresInSec, accountData.createdMs
            )
            // compareAndSet lets only the first restore from the account track
            // TOKEN_RELOAD_FROM_AM; later restores skip the event.
            if (sessionSync.tokenReloadReported.compareAndSet(false, true)) {
                Analytics.instance.track(SchemeStat.EventType.TOKEN_RELOAD_FROM_AM, null)
            }
            result = AuthInfo(
                accountData.userId, accountData.accessToken, accountData.secret,
                accountData.expiresInSec, accountData.createdMs
            )
        }
        return result
    }

    /**
     * Обновить токен доступа.
     */
    fun updateAccessToken(accessToken: String, secret: String?, expiresInSec: Int, userId: Long) {
        // Does nothing unless both a current session and a stored profile exist; the account
        // update needs the profile's name, or an empty string when it has none.
        val authInfo = syncCurrentUser()
        val profile = getAuthInfo()
        if (authInfo != null && profile != null) {
            AppContext.instance.getManager().setState(accessToken, secret, expiresInSec, userId)

            // The saved session keeps the current session's user id while taking the new token,
            // secret and expiry.
            SessionUtils.save(authInfo.userId, accessToken, secret, expiresInSec, userId)

            val accountManager = getSignUpModel().getHelper()
            accountManager?.updateAccount(
                AccountData(
                    authInfo.userId,
                    profile.getFullName() ?: "",
                    accessToken,
                    secret,
                    expiresInSec,
                    null,
                    userId
                )
            )
        }
    }

    /** AuthComponent's name for buildConfig: the SDK default API config for the context. */
    fun defaultApiConfig(context: Context): SessionState = buildConfig(context)

    /** The fast-login screen's name for dispatchService (a secondary sign-in service was chosen). */
    fun openSecondaryAuth(service: OAuthService, bundle: Bundle?) = dispatchService(service, bundle)

    /** The same for the app's own service enum (oauth.ActivityLifecycleHandler): the outside service of that name; one the core has none for is dropped. */
    fun openSecondaryAuth(service: oauth.ActivityLifecycleHandler, bundle: Bundle?) {
        // Matches by enum constant name; a name with no OAuthService constant is silently dropped.
        OAuthService.values().firstOrNull { it.name == service.name }?.let { dispatchService(it, bundle) }
    }

    /** The fast-login screen's name for forEachCallback. */
    fun notifyCallbacks(action: (EventCallback) -> Unit) = forEachCallback(action)

    fun dispatchService(service: OAuthService, bundle: Bundle?) {
        // Callbacks hear about the service only when the launcher call returns false.
        if (!config.oauthLauncher.v(service, getContext(), bundle)) {
            forEachCallback { it.onExternalService(service) }
        }
    }

    fun getContext(): Context = config.context

    /**
     * Goes through syncCurrentUser, so it can write to the account manager or send the reload
     * event as a side effect.
     */
    fun isLoggedIn(): Boolean {
        val user = syncCurrentUser()
        return user != null && user.isValid()
    }

    fun getSignUpModel(): SilentAuthProvider = config.oauthConfig

    fun getSessionHandler(): AuthFlowFactory? = config.flowFactory

    fun getConfig(): SessionState = config.apiConfig

    fun getTrackingProvider(): AuthServiceType? = config.authMode

    fun getSmartLockProvider(): AuthService = config.verifyConfig

    fun getRouter(): LegalInfoLinks = config.legalLinks

    /**
     * The returned storage must be a UserStorage for getAuthInfo and the profile saves in this
     * object; otherwise the cast throws ClassCastException.
     */
    fun getSettingsStorage(): SplashScreen = config.storage

    fun getAuthInfo(): ProfileShortInfo? {
        return (getSettingsStorage() as UserStorage).getProfileInfo()
    }

    /**
     * Prefixes "static." to ApiHosts.baseDomain.
     */
    fun getStaticBaseUrl(): String = "static.${ApiHosts.baseDomain}"

    /**
     * Выйти из аккаунта.
     */
    fun logout(callback: SdkListener? = null, reason: LogoutReason = LogoutReason.USER): Boolean {
        // Returns true only when a server logout request was sent. A blank or missing token, or a
        // reason of AT_EXPIRED, USER_DEACTIVATED or USER_BANNED, takes the local path and returns
        // false.
        AuthLogger.log(LogMessage("logout with reason=$reason"))
        val accessToken = syncCurrentUser()?.accessToken
        var loggedOut = false
        if (!accessToken.isNullOrBlank() &&
            reason != LogoutReason.AT_EXPIRED &&
            reason != LogoutReason.USER_DEACTIVATED &&
            reason != LogoutReason.USER_BANNED
        ) {
            // С действующим токеном о выходе сначала сообщается серверу
            LogoutRequest(DeviceIdProvider.getDeviceId(getContext()))
                .toUiObservable(AppContext.instance.getManager())
                .doOnNext(LogoutConsumer(callback, reason))
                .subscribe(RxCallbacks.ignoreResult, RxConsumers.errorLogger, Functions.EMPTY_ACTION)
            // The session is cleared later, in LogoutConsumer, once the server answers; the
            // callback is handed only to that consumer.
            loggedOut = true
        } else {
            SessionUtils.clear(getContext())
            getSignUpModel().getHelper()?.removeAccount()
            // Any exception while resetting the API state or the saved profile is swallowed, so
            // the flow reset and listener notification still run.
            try {
                AppContext.instance.getManager().setState("", null, 0, 0L)
                (getSettingsStorage() as UserStorage).saveProfileInfo(null)
            } catch (e: Throwable) {
            }
            val sessionHandler = getSessionHandler()
            // As in onAuthSuccess, a flow exists only when the sign-up config is enabled and a
            // factory is present; here it is soft-reset instead of started.
            val authFlow = if (getSignUpModel().config.isEnabled() && sessionHandler != null) {
                sessionHandler.createFlow(getContext(), getSignUpModel().config.servicePrefix)
            } else {
                null
            }
            authFlow?.softReset()
            // Listeners are notified on the main thread after local state is cleared.
            ThreadUtils.runOnMainThread { forEachCallback { it.onLogout(reason) } }
        }
        return loggedOut
    }
}

/**
 * Runs when the server has answered the logout request: clears the session as the local path
 * does, tells the caller and then, on the main thread, the listeners.
 */
class LogoutConsumer(private val callback: VkSdkCore.SdkListener?, private val reason: LogoutReason) :
    io.reactivex.rxjava3.functions.Consumer<Any> {
    /**
     * Local session data and the system account are cleared before the caller's listener runs,
     * then registered callbacks get onLogout with the original reason on the main thread.
     */
    override fun accept(t: Any) {
        SessionUtils.clear(VkSdkCore.getContext())
        VkSdkCore.getSignUpModel().getHelper()?.removeAccount()
        callback?.onEvent()
        ThreadUtils.runOnMainThread { VkSdkCore.forEachCallback { it.onLogout(reason) } }
    }
}
