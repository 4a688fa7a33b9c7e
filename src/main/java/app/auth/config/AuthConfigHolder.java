/*
 * Holds the auth setup for the whole process in static fields. Every getter reads a field off
 * `config`, so `config` must be assigned before any getter runs; while it is still null, each
 * getter throws a NullPointerException. Some shared objects live here rather than in `config`: a
 * session store, a result cache and a lazily built credentials manager. The terms and about URLs
 * are rebuilt on each call from `ApiConfig.domain`, so they follow any change to it.
 */
package app.auth.config;

import android.content.Context;

import androidx.appcompat.widget.u_2;

import app.auth.AuthAnalytics;
import app.auth.MarketBlockReason;
import app.auth.UserEntries;
import app.auth.VkAuthStubs;

import app.auth4.PhoneValidationDialogs;

import app.messages.SessionCache;

import app.task.ApiConfig;

import app.util.StringConcat2;

import com.vk.auth.DefaultAuthActivity;

import app.credentials.CredentialsManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthConfigHolder {

    public static final AuthConfigHolder INSTANCE = null;
    public static AuthConfig config;
    /**
     * Built by CredentialsManagerFactory on the first getCredentialsManager call. That factory
     * reads `config`, so `config` must be set before this first access. The value, null included,
     * is then kept for the rest of the process.
     */
    public static final Lazy credentialsManagerLazy = LazyKt.lazy(CredentialsManagerFactory.INSTANCE);
    public static final PhoneValidationDialogs sessionStore = new PhoneValidationDialogs();
    /** The link handler's name for sessionStore. */
    public static final PhoneValidationDialogs phoneValidationDialogs = sessionStore;
    public static final SessionCache resultCache = new SessionCache();

    public static final Context getContext() {
        return config.context;
    }

    public static final Class<? extends DefaultAuthActivity> getAuthActivityClass() {
        return config.authActivityClass;}

    public static final app.auth.AuthUiManager getAuthUiManager() {
        return config.uiManager;}

    public static final app.auth.ClientAppInfo getClientAppInfo() {
        return config.clientAppInfo;}

    public static final com.vk.auth.main.b_2 getMainRouter() {
        return config.mainRouter;}

    public static final com.vk.auth.main.c_2 getSignUpRouter() {
        return config.signUpRouter;}

    public static final MarketBlockReason getSettings() {
        return config.settings;}

    public static final u_2 getThemeProvider() {
        return config.themeProvider;}

    public static final com.vk.auth.main.a_2 getAuthCallbacks() {
        return config.authCallbacks;}

    public static final VkAuthStubs getNetworkConfig() {
        return config.networkConfig;}

    public static final AuthAnalytics getAnalytics() {
        return config.analytics;}

    public static final UserEntries getErrorReporter() {
        return config.errorReporter;}

    public static final com.vk.auth.main.AuthTracker getTracker() {
        return config.tracker;}

    public static final String getTermsUrl() {
        // Joins the id. subdomain of the current `ApiConfig.domain` with the /terms path. Nothing
        // is cached, so a later domain change shows up on the next call.
        return StringConcat2.concat("https://id.", ApiConfig.domain, "/terms");
    }

    /** The page that tells about the one account for all services, on the current domain like the terms. */
    public static final String getConnectInfoUrl() {
        return StringConcat2.concat("https://id.", ApiConfig.domain, "/about");
    }

    /**
     * May return null when the config supplied no credentials manager factory.
     */
    public static final CredentialsManager getCredentialsManager() {
        return (CredentialsManager) credentialsManagerLazy.getValue();
    }

}
