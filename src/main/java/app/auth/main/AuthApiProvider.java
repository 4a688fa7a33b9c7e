/*
 * Builds the network client behind the auth API and keeps it in apiClient. The constructor starts
 * a SessionClient and arranges for its errors to be logged. It wraps the session in a
 * CertificateStore held by certificateHolder and starts from the builder of a new
 * ApiProviderBase.Default client. It then passes app info, metrics, host-fallback and optional
 * owner handlers to builder.a, attaches cookie storage and builds apiClient. applyConfig later
 * rebuilds apiClient from its own builder, so each configuration is applied on top of the current
 * client.
 */
package app.auth.main;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.task.ApiConfig;
import apibase.ApiProviderBase;

import appinfo.AppInfo;

import certificates.CertificateHolder;

import security.CertificateStore;

import app.cookies.CookieStorage;

import app.ui3.DensityUtils;

import net.quameren.HostFallbackInterceptor;
import net.quameren.MetricsInterceptor;

import java.util.Objects;
import java.util.Set;

import logging.Logger2;

import network.ActivityLifecycleHandler;
import network.AppType;

import owner.OwnerConfig;

import pt.z_2;

import app.concurrent.SessionClient;
import kotlin.jvm.internal.Intrinsics;

import throttle.SlidingRateLimiter;

import net.ralmero.SystemTrustManager;

public final class AuthApiProvider extends ApiProviderBase {
    /**
     * Owned by this provider; the constructor gives it a CertificateStore and marks it loaded
     * before anything reads it.
     */
    public CertificateHolder certificateHolder;
    /**
     * Not final: applyConfig replaces it, so callers of getApiClient see the client current at
     * that moment.
     */
    public z_2 apiClient;

    public AuthApiProvider(Context context, boolean trustHttpsCerts, OwnerConfig xOwnerConfig) {
        Intrinsics.checkNotNullParameter(xOwnerConfig, "xOwnerConfig");
        this.certificateHolder = new CertificateHolder();
        // The second argument is true only when ApiConfig.host equals the fixed host string, read
        // once at construction.
        SessionClient sessionClient = new SessionClient(
                context,
                Intrinsics.areEqual(ApiConfig.host, "vk.com"),
                null,
                4);
        ErrorLogCallback errorLogCallback = new ErrorLogCallback();
        // Under this lock, a Pending client gets errorLogCallback as a listener, a Failed client
        // has its error logged at once, and a Ready client needs nothing.
        synchronized (sessionClient.state) {
            SessionClient.State state = sessionClient.state;
            if (state instanceof SessionClient.State.Pending) {
                sessionClient.listeners.add(errorLogCallback);
            } else if (state instanceof SessionClient.State.Ready) {
                // Nothing to do
            } else if (state instanceof SessionClient.State.Failed) {
                errorLogCallback.logError(((SessionClient.State.Failed) state).error);
            } else {
                // Any other State subtype is treated as impossible and throws.
                throw new b3.a_2();
            }
        }
        CertificateStore certificateStore = new CertificateStore(sessionClient, trustHttpsCerts);
        CertificateHolder certWrapper = this.certificateHolder;
        Objects.requireNonNull(certWrapper);
        certWrapper.certificateStore = certificateStore;
        // Because loaded is set here, the trustHttpsCerts branch below takes
        // certificateManager.getValue(); it builds a new SystemTrustManager only when loaded is
        // false.
        certWrapper.loaded = true;
        // Every setting below goes onto this builder, and nothing takes effect until the z_2 is
        // built at the end.
        z_2.a_2 builder = new ApiProviderBase.Default().getApiClient().c();

        if (trustHttpsCerts) {
            CertificateHolder certificateHolder = this.certificateHolder;
            SystemTrustManager systemTrustManager = certificateHolder.loaded
                    ? (SystemTrustManager) certificateHolder.certificateManager.getValue()
                    : new SystemTrustManager(certificateHolder.certificateStore);

            Intrinsics.checkNotNullParameter(systemTrustManager, "provider");
            // The main-thread check only logs, and construction carries on either way.
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                Logger2.e("error! don't call from main thread!");
            }
            // If getting the socket factory fails, the exception is logged and the client is built
            // without this trust manager.
            try {
                builder.b(systemTrustManager.getSocketFactory(), systemTrustManager);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }

        PackageInfo packageInfo;
        // A failed package lookup leaves packageInfo null, which later gives an empty version name
        // and version code.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            packageInfo = null;
        }

        ApplicationInfo applicationInfo;
        // A missing package is rethrown unchecked through sneakyThrow; the throw keyword is only
        // there so the compiler sees this branch end.
        try {
            applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        Intrinsics.checkNotNullExpressionValue(applicationInfo, "context.packageManager\n …ageManager.GET_META_DATA)");
        // sak_version is null when there is no metadata or no such key. Concatenation then prints
        // it as null, so version 5 in package a.b gives "SAK_5(a.b)" and no key gives
        // "SAK_null(a.b)".
        Object sakVersion = applicationInfo.metaData != null
                ? applicationInfo.metaData.get("sak_version") : null;
        String packageName = context.getPackageName();
        String versionName = packageInfo != null ? packageInfo.versionName : null;
        if (versionName == null) {
            versionName = "";
        }
        // versionCode becomes its decimal string, or an empty string when package info could not
        // be read.
        AppInfo appInfo = new AppInfo("SAK_" + sakVersion + "(" + packageName + ")",
                versionName,
                packageInfo != null ? Integer.valueOf(packageInfo.versionCode).toString()
                        : "",
                DensityUtils.getScreenSize(context));
        builder.a(new ActivityLifecycleHandler(appInfo));

        builder.a(new MetricsInterceptor(4, 1000L, SlidingRateLimiter.INSTANCE));

        builder.a(new HostFallbackInterceptor());

        // A second ActivityLifecycleHandler, built from the owner id set, is added only when the
        // owner config is enabled.
        if (xOwnerConfig.enabled) {
            Set<String> ownerIds = xOwnerConfig.ownerIds;
            builder.a(new ActivityLifecycleHandler(ownerIds));
        }

        builder.j = new CookieStorage(context);

        this.apiClient = new z_2(builder);
    }

    @Override
    public void applyConfig(ApiProviderBase.Configurator config) {
        // Starts from the current client's builder rather than the first one, so successive
        // configs accumulate. config must be an AppType, or the cast throws ClassCastException.
        z_2.a_2 builder = this.apiClient.c();
        ((AppType) config).configure(builder);
        this.apiClient = new z_2(builder);
    }

    @Override
    public z_2 getApiClient() {
        return this.apiClient;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the checked exception pass unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
