/*
 * Assembles the settings of the sign-in component from a mutable builder. AuthComponentBuilder
 * starts with defaults and takes the caller's choices. build() initialises the device id provider,
 * derives an API session config, and creates storage, an optional verification provider, a
 * silent-auth service and an OAuth launcher. It throws IllegalStateException for the first of
 * AuthModel, UI manager, legal links or silent token exchanger found unset, checked in that order.
 * AuthComponent keeps the results in final fields. AuthModel carries login data, and a bit mask in
 * its constructor forces some of its flags to false.
 */
package app.auth;

import android.content.Context;

import com.vk.auth.main.VkClientAuthActivity;
import com.vk.auth.verification.libverify.LibverifyProvider;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import androidx.appcompat.widget.OAuthLauncher;
import app.appearance.ClientAppearance;
import app.auth.main.AuthApiProvider;
import app.core2.AppUtils;
import app.font.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import collections.ArrayUtils;
import app.lang.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.lang.jvm.Lambda;
import mr.Consumer;
import app.task.ApiConfig;
import app.task.DeviceId;
import app.task.DeviceIdFallback;
import app.task.SessionState;
import device.DeviceIdProvider;
import sources.ContextDeviceIdSource;
import statcore.StatConfig;
import auth.provider.AuthServiceType;
import auth.provider.ServiceComparator;
import auth.silent.AuthService;
import auth.silent.AuthServiceWrapper;
import auth.silent.AuthState;
import auth.silent.SilentAuthService;
import constants.Empties;
import oauth.ActivityLifecycleHandler;

public final class AuthComponent {
    /**
     * Whatever context the constructor receives; build() passes the builder's application context.
     */
    public final Context context;
    public final VkIdLogoProvider uiManager;
    public final boolean skipRecovery;
    public final SilentTokenExchanger silentExchanger;
    public final VerificationMode verificationMode;
    public final TrackingOptions trackingOptions;

    public final boolean isTracking;
    public final boolean isDebug;
    public final AuthServiceType authMode;
    /**
     * build() fills this with a UserStorage on the application context.
     */
    public final SplashScreen storage;
    /**
     * build() fills this with an AuthServiceWrapper around the SilentAuthService it configures.
     */
    public final AuthService verifyConfig;
    public final SilentAuthProvider oauthConfig;
    public final OAuthLauncher oauthLauncher;
    /**
     * build() fills this with a LibverifyProvider, or null when creating one threw.
     */
    public final AuthFlowFactory flowFactory;
    public final SessionState apiConfig;
    public final LegalInfoLinks legalLinks;
    /**
     * build() fills this from ProviderDefaults.DEFAULT_PROVIDERS, not from the builder's providers
     * collection.
     */
    public final List<com.vk.auth.main.AuthProviders.ProviderItem> serviceProviders;
    /** What the stat SDK is started with (VkSdkCore): the app's package as its tracker name, no own endpoint or data. */
    public final StatConfig statConfig;

    /**
     * Only some arguments are stored. build() passes every argument by position, so adding or
     * reordering parameters changes which value reaches which field. context must be non-null
     * because its package name is read for statConfig.
     */
    public AuthComponent(Context context, SilentAuthProvider oauthConfig, VkIdLogoProvider uiManager, SessionState apiConfig, Consumer features, SplashScreen storage, UserEntries userEntries, AuthFlowFactory flowFactory, String deviceId, LegalInfoLinks legalLinks, AuthService verifyConfig, List<com.vk.auth.main.AuthProviders.ProviderItem> providerItems, OAuthLauncher oauthLauncher, boolean skipQrAuthentication, AuthServiceType authMode, boolean skipSignupLinks, AuthSettings authSettings, SilentTokenExchanger silentExchanger, Empties accountModel, boolean skipRecovery, boolean isIdp, boolean isDebug, VerificationMode verificationMode, boolean showTermsCheckbox, TrackingOptions trackingOptions, boolean isTracking, DefaultConstructorMarker marker) {
        this.context = context;
        this.oauthConfig = oauthConfig;
        this.uiManager = uiManager;
        this.apiConfig = apiConfig;
        this.storage = storage;
        this.flowFactory = flowFactory;
        this.legalLinks = legalLinks;
        this.verifyConfig = verifyConfig;
        this.serviceProviders = providerItems;
        this.oauthLauncher = oauthLauncher;
        this.authMode = authMode;
        this.silentExchanger = silentExchanger;
        this.skipRecovery = skipRecovery;
        this.verificationMode = verificationMode;
        this.trackingOptions = trackingOptions;
        this.isTracking = isTracking;
        this.isDebug = isDebug;
        this.statConfig = new StatConfig(context.getPackageName(), null, null);
    }

    /**
     * Callers set the public fields, then call build(). Each build() reads the fields as they
     * stand at that moment and initialises the device id provider again, so later field changes
     * affect only later builds.
     */
    public static final class AuthComponentBuilder {
        public AuthModel authModel;
        public VkIdLogoProvider uiManager;
        public SessionState apiConfig;
        public boolean useDefaultApi;
        public LegalInfoLinks legalLinks;
        public SilentTokenExchanger silentTokenExchanger;
        public final Context appContext;
        /**
         * Defaults to GOOGLE then FAKE_VK. The LinkedHashSet keeps that order and drops
         * duplicates. build() hands this collection to the OAuthLauncher.
         */
        public Collection<? extends ActivityLifecycleHandler> providers;
        public AuthServiceType authMode;
        public boolean useSilentAuth;
        public boolean isDebug;
        public VerificationMode verificationMode;
        public ClientAppearance clientAppearance;
        public TrackingOptions trackingOptions;
        public boolean useLinks;

        public AuthComponentBuilder(Context context) {
            // Stores the application-wide context rather than the one passed in, so an Activity
            // given here is not kept by the builder or the built component.
            this.appContext = context.getApplicationContext();
            ActivityLifecycleHandler[] defaultProviders = {ActivityLifecycleHandler.GOOGLE, ActivityLifecycleHandler.FAKE_VK};
            // Sized for the two default entries.
            LinkedHashSet<ActivityLifecycleHandler> providerSet = new LinkedHashSet<>(AppUtils.calculateCapacity(2));
            ArrayUtils.addAll(defaultProviders, providerSet);
            this.providers = providerSet;
            this.authMode = AuthServiceType.NONE;
            this.useSilentAuth = true;
            this.isDebug = true;
            this.verificationMode = VerificationMode.Companion.DEFAULT;
            ClientAppearance defaultAppearance = ClientAppearance.DEFAULT;
            this.clientAppearance = ClientAppearance.LIGHT;
            TrackingOptions noTracking = TrackingOptions.NONE;
            this.trackingOptions = TrackingOptions.DEFAULT;
            this.useLinks = true;
        }

        public final AuthComponent build() {
            DeviceIdProvider themeConfig = DeviceIdProvider.INSTANCE;
            Context themeContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(themeContext, "appContext");
            // The device id provider gets its source (the application context) before it is asked
            // for the device id below.
            DeviceIdProvider.init(new ContextDeviceIdSource(themeContext, 1));
            Context deviceContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(deviceContext, "appContext");
            // Read only after init above has given the provider its source.
            String newDeviceId = DeviceIdProvider.getDeviceId(deviceContext);
            SessionState currentConfig = this.apiConfig;
            Lazy<String> lazyDeviceId;
            String apiDeviceId;
            // Takes the device id already recorded in the caller's config, if there is one.
            // getValue may compute a lazy value on first use.
            if (currentConfig != null && (lazyDeviceId = currentConfig.lazydeviceId) != null) {
                apiDeviceId = lazyDeviceId.getValue();
            } else {
                apiDeviceId = null;
            }
            SessionState previousConfig = this.apiConfig;
            Lazy<String> lazyFallbackDeviceId;
            String apiDeviceIdOld;
            if (previousConfig != null && (lazyFallbackDeviceId = previousConfig.lazyFallbackdeviceId) != null) {
                apiDeviceIdOld = lazyFallbackDeviceId.getValue();
            } else {
                apiDeviceIdOld = null;
            }
            // When the recorded id matches the fresh one, the previous fallback is kept; otherwise
            // the recorded id becomes the new fallback. Example: recorded A, fallback B, fresh A
            // gives B; fresh C gives A. With no config both are null, so the fallback is null.
            if (Intrinsics.areEqual(apiDeviceId, newDeviceId)) {
                apiDeviceId = apiDeviceIdOld;
            }

            // This check runs after the device id provider was initialised, so a build that fails
            // here has still initialised it.
            if (this.authModel == null) {
                throw new IllegalStateException("AuthModel wasn't set. Call setAuthModel or setAuthModelData");
            }

            Context modelContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(modelContext, "appContext");
            AuthModel model = this.authModel;
            Intrinsics.checkNotNull(model);
            // Its sid becomes the client secret of a config built below.
            SilentAuthProvider oauthConfig = new SilentAuthProvider(modelContext, model);
            SessionState apiConfig;
            // With useDefaultApi and a supplied config, that config is used unchanged. The client
            // secret, device id, API provider, fallback id and extra config are then not applied.
            if (this.useDefaultApi && this.apiConfig != null) {
                apiConfig = this.apiConfig;
            } else {
                SessionState baseConfig = this.apiConfig;
                SessionState.Builder sessionBuilder;
                // Starts from a copy of the caller's config, or else from the SDK's default config
                // with a default API host.
                if (baseConfig != null) {
                    sessionBuilder = new SessionState.Builder(baseConfig);
                } else {
                    VkSdkCore sdkCore = VkSdkCore.instance;
                    Context sdkContext = this.appContext;
                    Intrinsics.checkNotNullExpressionValue(sdkContext, "appContext");
                    SessionState defaultConfig = sdkCore.defaultApiConfig(sdkContext);
                    sessionBuilder = new SessionState.Builder(defaultConfig);

                    // Supplies the default API host for configs built from scratch
                    final class DefaultApiHost extends Lambda implements Function0 {
                        @Override
                        public final Object invoke() {
                            Objects.requireNonNull(AuthComponentBuilder.this);
                            return "api." + ApiConfig.host;
                        }

                        public DefaultApiHost() {
                            super(0);
                        }
                    }
                    DefaultApiHost apiHost = new DefaultApiHost();
                    // Each copy replaces only the fields whose bit is cleared in the last argument
                    sessionBuilder.config = SessionState.copy(sessionBuilder.config, null, 0, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, null, 0, apiHost, null, null, null, 0L, 0L,
                            null, null, null, null, null, null, 536739839);
                }
                String clientSecret = oauthConfig.sid;
                Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
                // Each copy starts from the previous result stored in sessionBuilder.config, so
                // earlier replacements are carried forward.
                sessionBuilder.config = SessionState.copy(sessionBuilder.config, null, 0, null, null, null, null, null,
                        null, null, null, null, null, null, clientSecret, false, null, 0, null, null, null, null, 0L,
                        0L, null, null, null, null, null, null, 536862719);
                Intrinsics.checkNotNullParameter(newDeviceId, "deviceId");
                // lazyOf wraps the already computed device id, so reading it later does no work.
                sessionBuilder.config = SessionState.copy(sessionBuilder.config, null, 0, null, null,
                        LazyKt.lazyOf(new DeviceId(newDeviceId)), null, null, null, null, null, null, null, null, null,
                        false, null, 0, null, null, null, null, 0L, 0L, null, null, null, null, null, null, 536870895);
                Context providerContext = this.appContext;
                Intrinsics.checkNotNullExpressionValue(providerContext, "appContext");
                AuthApiProvider apiProvider = new AuthApiProvider(providerContext, this.isDebug, this.clientAppearance);
                SessionState withProvider;
                // The API provider gets the builder's debug flag and appearance; the LIGHT
                // appearance is the default.
                sessionBuilder.config = withProvider = SessionState.copy(sessionBuilder.config, null, 0, null, null,
                        null, null, apiProvider, null, null, null, null, null, null, null, false, null, 0, null, null,
                        null, null, 0L, 0L, null, null, null, null, null, null, 536870847);
                SessionState withFallback;
                // Stores the fallback id chosen above, which may be null.
                sessionBuilder.config = withFallback = SessionState.copy(withProvider, null, 0, null, null, null, null,
                        null, null, null, null, null, null, null, null, false, null, 0, null, null, null, null, 0L, 0L,
                        null, LazyKt.lazyOf(new DeviceIdFallback(apiDeviceId)), null, null, null, null, 520093695);
                // The last copy goes only to the local result, not back into
                // sessionBuilder.config. It adds the builder's extraConfig.
                apiConfig = SessionState.copy(withFallback, null, 0, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, 0, null, null, null, null, 0L, 0L, null, null, null,
                        sessionBuilder.extraConfig, null, null, 469762047);
            }

            VkIdLogoProvider uiManager = this.uiManager;
            if (uiManager == null) {
                throw new IllegalStateException("AuthUiManager wasn't set. Call setAuthUiManager or setAuthUiManagerData");
            }
            Context storageContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(storageContext, "appContext");
            // A new storage object is created on every build.
            SplashScreen userStorage = new UserStorage(storageContext);
            LibverifyProvider tryGetLibverify = null;
            try {
                // Any Throwable from this constructor is swallowed, leaving null, and the
                // component is built without a verification provider.
                tryGetLibverify = new LibverifyProvider(null, false, 3, null);
            } catch (Throwable ignored) {
            }

            LegalInfoLinks legalLinks = this.legalLinks;
            if (legalLinks == null) {
                throw new IllegalStateException("Legal info links wasn't set. Call setLegalInfoLinks()");
            }
            Context silentContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(silentContext, "appContext");
            SilentAuthService silentService = new SilentAuthService(silentContext, false, 0L, 6);
            AuthState.Builder builder;
            // With authMode NONE the state builder gets no ServiceComparator; any other mode gets
            // one built on the application context.
            if (this.authMode == AuthServiceType.NONE) {
                Context builderContext = this.appContext;
                Intrinsics.checkNotNullExpressionValue(builderContext, "appContext");
                builder = new AuthState.Builder(builderContext, null, null, 6);
            } else {
                Context comparatorContext = this.appContext;
                Intrinsics.checkNotNullExpressionValue(comparatorContext, "appContext");
                ServiceComparator comparator = new ServiceComparator(comparatorContext);
                Context builderContext = this.appContext;
                Intrinsics.checkNotNullExpressionValue(builderContext, "appContext");
                builder = new AuthState.Builder(builderContext, null, comparator, 2);
            }

            // Must be set before the service is wrapped below, so the wrapper sees the configured
            // builder.
            silentService.stateBuilder = builder;
            ProviderDefaults.Companion providerDefaults = ProviderDefaults.Companion;
            List<com.vk.auth.main.AuthProviders.ProviderItem> serviceProviders = ProviderDefaults.DEFAULT_PROVIDERS;
            Context launcherContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(launcherContext, "appContext");
            Class<VkClientAuthActivity.OauthActivity> activityClass = VkClientAuthActivity.OauthActivity.class;
            Collection<? extends ActivityLifecycleHandler> providers = this.providers;
            // Launches the OauthActivity class with the builder's providers collection.
            OAuthLauncher oauthLauncher = new OAuthLauncher(launcherContext, activityClass, providers);
            SilentTokenExchanger exchanger = this.silentTokenExchanger;
            if (exchanger == null) {
                throw new IllegalStateException("VkSilentTokenExchanger wasn't set. Call setSilentTokenExchanger");
            }
            Context componentContext = this.appContext;
            Intrinsics.checkNotNullExpressionValue(componentContext, "appContext");
            // Wraps the silent service configured above.
            AuthServiceWrapper verifyConfig = new AuthServiceWrapper(silentService);
            AuthServiceType authMode = this.authMode;
            boolean useSilentAuth = this.useSilentAuth;
            boolean isDebug = this.isDebug;
            VerificationMode verificationMode = this.verificationMode;
            TrackingOptions trackingOptions = this.trackingOptions;
            boolean useLinks = this.useLinks;
            // Arguments are positional. useSilentAuth fills skipRecovery, useLinks fills
            // isTracking.
            return new AuthComponent(componentContext, oauthConfig, uiManager, apiConfig, null, userStorage, null,
                    tryGetLibverify, null, legalLinks, verifyConfig, serviceProviders, oauthLauncher, false, authMode,
                    false, null, exchanger, null, useSilentAuth, false, isDebug, verificationMode, false,
                    trackingOptions, useLinks, null);
        }
    }

    public static final class AuthModel {

        public final String login;
        public final ImConversationBannerView credentials;
        public final boolean isRequired;
        public final boolean isHidden;
        public final boolean isSilent;

        /**
         * Bits 4, 8 and 16 of mask force isRequired, isHidden and isSilent to false, whatever was
         * passed. Example: mask 12 clears isRequired and isHidden and keeps isSilent as given.
         * Other bits do not affect login or credentials.
         */
        public AuthModel(String login, ImConversationBannerView credentials, boolean isRequired, boolean isHidden, boolean isSilent, int mask) {
            isRequired = (mask & 4) != 0 ? false : isRequired;
            isHidden = (mask & 8) != 0 ? false : isHidden;
            isSilent = (mask & 16) != 0 ? false : isSilent;

            this.login = login;
            this.credentials = credentials;
            this.isRequired = isRequired;
            this.isHidden = isHidden;
            this.isSilent = isSilent;
        }

    }
}
