// Stand-in for the superapp kit's configuration (one class under the recovered names app.config.AppConfig,
// pp.AppConfig, config.AppConfig, app.settings.AppConfig, appconfig.AppConfig and superappconfig.SuperappConfig;
// their callers import this one). Holds what the program passes in (NewsApp builds it); the kit's API
// client id is the app info's VK app id, its API host the app's (ApiConfig.apiHost), its other API settings and initializers are set by whoever sets up
// the kit (nothing in the tree does); its executors are
// the kit's default pool.
package app.config;

import android.app.Application;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import vendorconfig.VendorConfig;

public class AppConfig {

    /** The kit's stage named by the caller. */
    public enum Stage {
        SECONDARY
    }

    /** The host program's name, VK app id and version; versionCode is the version's build number. */
    public static final class AppInfo {
        public final String appName;
        public final String appId;
        public final String appVersion;
        public final String versionCode;

        public AppInfo(String appName, String appId, String appVersion, String versionCode) {
            this.appName = appName;
            this.appId = appId;
            this.appVersion = appVersion;
            this.versionCode = versionCode;
        }

        /** Without a build number the version's numeric parts stand for it ("5.0.3" -> "503"). */
        public AppInfo(String appName, String appId, String appVersion) {
            this(appName, appId, appVersion, appVersion.replaceAll("[^0-9]", ""));
        }
    }

    /** The API settings: each value is read through its provider on every use; the host is the app's API host. */
    public static final class ConfigSettings {
        public Function0<String> apiKeyProvider;
        public Function0<String> apiHostProvider = () -> app.task.ApiConfig.apiHost;
        public Function0<String> clientIdProvider;
        public Object cryptoProvider;
        public Object type;
        public Object logger;
        /** Time-out (ms) and retry count of the API calls, and of the form requests. */
        public long timeout;
        public int retries;
        public long requestTimeout;
        public int requestRetries;
    }

    public static final class Config {
    }

    /** The kit's API endpoint: its base URL (localhost unless whoever sets up the kit sets another). */
    public static final class Api {
        public okhttp3.HttpUrl baseUrl = okhttp3.HttpUrl.get("http://localhost:8080/");
    }

    /** Turns a source text into the user's language; installed or not decides which form. */
    public interface LocaleManager {
        String localize(boolean installed, String source);
    }

    public static final class Features {
        public boolean errorReporting;
        public LocaleManager localeManager;
    }

    public static final class StatsSettings {
        public Object config;
    }

    /** Builds the configuration of one application; the caller fills the fields before use. */
    public static final class SettingsFactory {
        public final Application application;
        public File directory;
        public AppInfo appInfo;
        public Object apiProvider;
        public StatsSettings statsSettings = new StatsSettings();
        public Features features = new Features();
        public VendorConfig vendorConfig;
        public Object serviceSettings;
        public Object serviceDependencies;
        public boolean publicKit;

        public SettingsFactory(Application application) {
            this.application = application;
            this.directory = application.getFilesDir();
        }
    }

    /** Executors made from the configured one: a single named thread when none is configured. */
    public static final class ExecutorFactory {
        private ExecutorFactory() {
        }

        public static ExecutorService create(Executor executor, String name) {
            if (executor instanceof ExecutorService) {
                return (ExecutorService) executor;
            }
            return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
        }
    }

    public final Application application;
    public final Application context;
    public final File directory;
    public final AppInfo appInfo;
    public final Object apiProvider;
    /** The holder the API client is built from (the API provider). */
    public final Object apiClientHolder;
    public final Stage stage;
    public final StatsSettings statsSettings;
    public final Features features;
    public final String appVersion;
    /** The device-id providers (the vendor settings). */
    public final VendorConfig idProviders;
    public final Object serviceSettings;
    public final Object serviceDependencies;
    public final boolean publicKit;
    public ConfigSettings settings = new ConfigSettings();
    public Config config = new Config();
    public Api api = new Api();
    public boolean debugEnabled;
    /** The kit's executors (app.executors.Executors: its computation pool). */
    public Object executors = new app.executors.Executors();
    public Executor executor;

    /** A pluggable initializer of the kit, started with the kit's executor once the kit is set up. */
    public interface Initializer {
        void start(android.content.Context context, java.util.concurrent.ExecutorService executor);
    }

    /** The configured initializers (none unless the host adds some). */
    public static final class Initializers {
        public final java.util.List<Initializer> all = new java.util.ArrayList<>();
    }

    public final Initializers initializers = new Initializers();

    public AppConfig(Application application, File directory, AppInfo appInfo, Object apiProvider, Stage stage,
                     StatsSettings statsSettings, Features features, Object unused, String appVersion,
                     VendorConfig vendorConfig, Object serviceSettings, Object serviceDependencies,
                     boolean publicKit, Object unused2) {
        this.application = application;
        this.context = application;
        this.directory = directory;
        this.appInfo = appInfo;
        this.apiProvider = apiProvider;
        this.apiClientHolder = apiProvider;
        this.stage = stage;
        this.statsSettings = statsSettings;
        this.features = features;
        this.appVersion = appVersion;
        this.idProviders = vendorConfig;
        this.serviceSettings = serviceSettings;
        this.serviceDependencies = serviceDependencies;
        this.publicKit = publicKit;
        final String clientId = appInfo != null ? appInfo.appId : null;
        this.settings.clientIdProvider = () -> clientId;
    }
}
