/*
 * Sets up the SDK from a host-supplied AppConfig and two bridge bundles, writing them into shared
 * singletons that the rest of the SDK reads. initialize runs in a fixed order. First come the
 * config holders and the preference and UI helpers, then the crypto manager guarded by
 * CryptoState's latch and lock, then encrypted preferences behind their own lock. Logging,
 * lifecycle and the SuperappServices bridge slots follow. It then requires a non-blank
 * vk_account_manager_id string, initializes analytics and starts each configured initializer on
 * one shared executor, setting the initialized flag only if every step returned without throwing.
 */
package app.core4

import android.app.Application
import android.content.res.Resources
import app.config.AppConfig
import app.ui5.AppHub
import app.bridges.SuperappAccountManagerBridge as AccountManagerBridge
import app.sdk.AdComponents
import app.sdk.AnalyticsTracker
import app.sdk.AuthBridge
import app.sdk.AuthUi
import app.sdk.BrowserLauncher
import app.sdk.DialogController
import app.sdk.Dependencies
import app.sdk.PurchaseTypes
import app.sdk.ViewContainer
import app.sdk.WebViewCustomizer
import app.core.AppContext
import crypto.CryptoConfig
import crypto.CryptoManager
import crypto.CryptoState
import crypto.EncryptedPreference
import crypto.EncryptedPreferences
import crypto.PreferenceProvider
import launch.TypeCallsItem
import lifecycle.LifecycleHelper
import app.log.ErrorLogger
import crypto.PreferenceStore
import ru.pelraro.mailnews.R
import superapp.bridge.ServiceFactory
import app.superapp.SuperappServices
import internal.InternalUi
import app.auth.login3.TaskRunnable
import ui.UiHelper
import kotlin.concurrent.withLock

/**
 * SDK initialization: stores the configuration, sets up preferences and encryption,
 * registers the superapp bridges and runs the configured initializers.
 */
object SdkInitializer {
  
    /**
     * Written last by initialize and volatile, so a thread that reads true also sees the
     * singletons initialize wrote before it; it stays false if any earlier step throws.
     */
    @JvmField
    @Volatile
    var initialized = false

    /** Whether initialize has finished (the host checks it before initializing). */
    val isInitialized: Boolean
        get() = initialized
    
    /**
     * Set at the start of initialize; reading it before any initialize call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AppConfig

    /**
     * SDK initialization
     */
     @JvmStatic
     fun initialize(
        config: AppConfig,
        bridgesCore: Bridges,
        externalBridges: ExternalBridges
    ) {
        // ========================================================================================
        // Store config and initialize config-based accessors
        // ========================================================================================
        this.config = config
        // The same config object is published through AppContext and CoreConfig, so code using
        // either accessor sees it.
        AppContext.config = config

        // Set context(s)
         val context = config.context

        // Initialize config-based accessors
        CoreConfig.settings = config
        // PreferenceStore must be initialized before the crypto block, which wraps it in a
        // PreferenceProvider and stores it in CryptoState.
        PreferenceStore.init(context)
        UiHelper.init(context)

        // Set up crypto provider
        CryptoConfig.provider = config.settings.cryptoProvider

        // ========================================================================================
        // Initialize cryptography
        val executors = CoreConfig.getComputationExecutor()
        // The outer count check skips building a CryptoManager once crypto is set up; two racing
        // callers may both build one, and the locked recheck discards the loser's.
        if (CryptoState.latch.count != 0L) {
            val cryptoManager = CryptoManager(
                context, executors,
                CryptoConfig.Default,
                PreferenceProvider(
                    PreferenceStore
                )
            )
            // Only the caller that still sees a nonzero count under the lock publishes its manager
            // and preference store, and it does so before counting down, so anything waiting on
            // the latch finds both set.
            CryptoState.lock.withLock {
                // double-check
                if (CryptoState.latch.count != 0L) {
                    // Set static references
                    CryptoState.preferenceStore = PreferenceStore
                    CryptoState.cryptoManager = cryptoManager
                    CryptoState.latch.countDown()
                }
            }
        }

        // Initialize encrypted preferences (after cryptography is available)
        // Only initialize once
        val initExecutor = CoreConfig.getComputationExecutor()
        // The flag is read and written under the lock, so a second initialize call keeps the
        // existing preference instead of creating and submitting another.
        EncryptedPreferences.lock.withLock {
            if (!EncryptedPreferences.initialized) {
                val preference = EncryptedPreference(context, "EncryptedPreference2")
                // Submission is asynchronous: the preference is published on the next lines while
                // its TaskRunnable may still be running on the computation executor.
                initExecutor.submit(
                    TaskRunnable(preference)
                )
                // Store in object for access throughout SDK
                EncryptedPreferences.preferences = preference
                EncryptedPreferences.initialized = true
            }
        }
        TypeCallsItem.type = config.settings.type
        // Initialize logging infrastructure (if logger provided)
        config.settings.logger?.let { ErrorLogger.registry().loggers.add(ErrorLogger.LoggerAdapter(it)) }

        // Initialize activity utilities
        LifecycleHelper.init(context.applicationContext as Application)

        // ============================================================================================
        // Superapp dependencies
        // ============================================================================================

        SuperappServices.superappUiRouter = bridgesCore.uiRouter
        SuperappServices.superappUi = bridgesCore.uiFactory
        SuperappServices.superappImage = externalBridges.uiImage
        SuperappServices.superappAnalytics = externalBridges.analytics
        SuperappServices.superappApi = bridgesCore.api
        SuperappServices.superappAuth = externalBridges.auth
        SuperappServices.superappFeatureFlags = externalBridges.googlePayTransactions
        SuperappServices.superappStorage = externalBridges.googlePayTapAndPay
        SuperappServices.superappInternalUi = externalBridges.internalUi
        SuperappServices.superappLinksBridge = externalBridges.linksBridge
        SuperappServices.superappSvgQrBridge = externalBridges.svgQrBridge
        SuperappServices.superappLocationBridge = externalBridges.locationBridge
        SuperappServices.superappAdBridge = externalBridges.adBridge
        SuperappServices.superappPaymentsBridge = externalBridges.shortcutBridge
        SuperappServices.superappShortcutBridge = externalBridges.shortcutBridge
        SuperappServices.superappSessionBridge = externalBridges.lottieBridge
        SuperappServices.superappPurchasesBridge = externalBridges.purchasesBridge
        SuperappServices.superappAccountManagerBridge = externalBridges.accountManagerBridge

        // The kit's feature toggles: the registry hands its manager to every FeatureFlag read
        app.feature.FeatureRegistry(app.toggles.SessionManager())

        // Validate that the account manager id is configured
        val isAccountManagerIdConfigured = try { this.config.context.getString(R.string.vk_account_manager_id).isNotBlank() }
        catch (e: Resources.NotFoundException) { false }

        // A missing resource and a blank value both count as unconfigured; check then throws
        // IllegalStateException after the bridges above are already assigned, leaving initialized
        // false.
        check(isAccountManagerIdConfigured) {
            "You must override vk_account_manager_id string. See doc for details"
        }

        // Initialize analytics service with application context
        SuperappServices.superappAnalytics.initialize(context)
        
        // ============================================================================================
        // Pluggable initializers
        // ============================================================================================


        val deviceIdExecutor = AppConfig.ExecutorFactory.create(config.executor, "SAK_device_id")
        // One executor named SAK_device_id is created per initialize call and shared by all
        // initializers, started in the order config.initializers.all yields them.
        config.initializers.all.forEach {
         it.start(context, deviceIdExecutor)
        }


        initialized = true
    }

    /**
     * Bridges that initialize copies into the SuperappServices UI router, UI factory and API
     * slots.
     */
    data class Bridges(
        val uiRouter : DialogController,
        val uiFactory : WebViewCustomizer,
        val api: Dependencies
    )

    /**
     * Bridges whose SuperappServices slots are chosen by the assignments in initialize;
     * shortcutBridge fills two slots there.
     */
    data class ExternalBridges(
     val uiImage : AuthUi,
     val auth: AuthBridge,
     val googlePayTapAndPay: ServiceFactory,
     val googlePayTransactions: AppHub,
     val analytics: AnalyticsTracker,
     val internalUi: InternalUi,

     val linksBridge: BrowserLauncher,
     val svgQrBridge: AppHub,
     val locationBridge: ServiceFactory,
     val adBridge: AdComponents,
     val shortcutBridge: ServiceFactory,
     val lottieBridge: ViewContainer,
     val purchasesBridge: PurchaseTypes,
     val accountManagerBridge: AccountManagerBridge
    )
}
