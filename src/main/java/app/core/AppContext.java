/*
 * Holds app-wide services as lazily built singletons that hang off one AppConfig. config must be
 * assigned before any getter or lazy runs. configLazy yields the client holder, managerLazy its
 * client, stateLazy that manager's sessionState, and authLazy that state's auth session, so the
 * first read of any later lazy builds the ones before it. Each value is computed once and then
 * reused.
 */
package app.core;

import android.content.Context;

import app.task.ApiManager2;
import app.task.SessionState;

import app.font.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.config.AppConfig;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public static final AppContext instance = INSTANCE;
    /**
     * These initializers only wrap the suppliers in Kotlin's default synchronized lazy. Nothing is
     * built until the first getValue().
     */
    public static final Lazy configLazy = LazyKt.lazy(ConfigLazy.INSTANCE);
    public static final Lazy managerLazy = LazyKt.lazy(ApiClientLazy.INSTANCE);
    public static final Lazy authLazy = LazyKt.lazy(AuthSessionLazy.INSTANCE);
    public static final Lazy stateLazy = LazyKt.lazy(ClientLazy.INSTANCE);

    static {
        // Loads HasTokenLazy; its value is not kept.
        HasTokenLazy hasTokenLazy = HasTokenLazy.INSTANCE;
    }

    public static final Lazy storageLazy = LazyKt.lazy(StorageLazy.INSTANCE);
    public static final Lazy dispatcherLazy = LazyKt.lazy(DispatcherLazy.INSTANCE);
    /**
     * Not final and assigned outside this class. Every getter that reads it stops at throw null
     * while it is still unset, so none of them ever returns null for a missing config.
     */
    public static AppConfig config;

    public final String getAppVersion() {
        AppConfig appConfig = config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        return appConfig.appVersion;
    }

    public final String getApiKey() {
        AppConfig appConfig = config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        // The key is fetched from the provider on every call, never cached here, so a provider
        // that changes its answer is seen at once.
        return appConfig.settings.apiKeyProvider.invoke();
    }

    public final SessionState getState() {
        return (SessionState) ((Lazy) stateLazy).getValue();
    }

    public final String getApiHost() {
        AppConfig appConfig = config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        // Like the API key, the host comes from the provider on each call.
        return appConfig.settings.apiHostProvider.invoke();
    }

    public final AppConfig.ConfigSettings getSettings() {
        AppConfig appConfig = config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        return appConfig.settings;
    }

    /** The app id the session config holds (the silent-token requests send it). */
    public final int getStateRevision() {
        return getState().appId;
    }

    public final ApiManager2 getManager() {
        // The first call builds configLazy and then this manager, so config must already be set.
        return (ApiManager2) ((Lazy) managerLazy).getValue();
    }

    public final String getStateToken() {
        return getState().accessToken;
    }

    public final Context getContext() {
        AppConfig appConfig = config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        return appConfig.context;
    }

    public final String getUserId() {
        // The id is read from the session state's holder on each call, so later changes to it are
        // seen here.
        return getState().userId.getValue();
    }

    public final String getAccessToken() {
        return getState().accessToken;
    }
}
