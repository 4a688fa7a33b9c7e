package app.task;

import android.content.Context;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * The API session settings of the sign-in SDK (its API config): the application context, the
 * app id, the device ids, the API version, the client secret, the API host and language
 * providers and the key-value settings. The callers use two names for a few fields (deviceId and
 * lazydeviceId, version and apiVersion); both hold the same value.
 *
 * copy(...) is the Kotlin data-class copy with its default mask: each of the 29 fields whose bit
 * (1 << index) is set in the mask keeps the source value, the others take the argument. A lazy
 * argument whose value is a provider function (AuthComponent passes lazyOf(new DeviceId(id))) is
 * read through that function.
 */
public final class SessionState {
    public static final String DEFAULT_API_VERSION = "5.196";

    public final Context context;                  // 1
    public final int appId;                        // 2
    public final Object validationHandler;         // 3
    public final Object apiCallListener;           // 4
    public final kotlin.Lazy<String> deviceId;   // 5
    public final kotlin.Lazy<String> lazydeviceId;
    public final String version;                   // 6
    public final String apiVersion;
    public final Object apiProvider;               // 7
    public final Object logger;                    // 8
    public final String accessToken;               // 9
    public final kotlin.Lazy<String> secret;     // 10
    public final kotlin.Lazy<Object> authSession; // 11
    public final kotlin.Lazy<String> userId;     // 12
    public final String revision;                  // 13
    public final String clientSecret;              // 14
    public final boolean logFilterCredentials;     // 15
    public final Object tokenProviderHolder;       // 16
    public final int callsPerSecondLimit;          // 17
    public final Function0<String> apiHostProvider; // 18
    public final Function0<String> langProvider;   // 19
    public final Map<String, String> settings;     // 20
    public final Object httpRequestInfo;           // 21
    public final long rateLimitBackoffTimeoutMs;   // 22
    public final long apiMethodPriorityBackoffMs;  // 23
    public final Object appInfoProvider;           // 24
    public final kotlin.Lazy<String> lazyFallbackdeviceId; // 25
    public final Object storage;                   // 26
    public final Object extraConfig;               // 27
    public final Object anonymousTokenProvider;    // 28
    public final Object responseValidator;         // 29

    public SessionState(Context context, int appId, Object validationHandler, Object apiCallListener,
            kotlin.Lazy<?> deviceId, String version, Object apiProvider, Object logger, String accessToken,
            kotlin.Lazy<?> secret, kotlin.Lazy<?> authSession, kotlin.Lazy<?> userId, String revision,
            String clientSecret, boolean logFilterCredentials, Object tokenProviderHolder, int callsPerSecondLimit,
            Function0<String> apiHostProvider, Function0<String> langProvider, Map<String, String> settings,
            Object httpRequestInfo, long rateLimitBackoffTimeoutMs, long apiMethodPriorityBackoffMs,
            Object appInfoProvider, kotlin.Lazy<?> fallbackDeviceId, Object storage, Object extraConfig,
            Object anonymousTokenProvider, Object responseValidator) {
        this.context = context;
        this.appId = appId;
        this.validationHandler = validationHandler;
        this.apiCallListener = apiCallListener;
        this.deviceId = this.lazydeviceId = lazyOrEmpty(deviceId, "");
        this.version = this.apiVersion = version != null ? version : DEFAULT_API_VERSION;
        this.apiProvider = apiProvider;
        this.logger = logger;
        this.accessToken = accessToken;
        this.secret = lazyOrEmpty(secret, null);
        this.authSession = lazyOrEmpty(authSession, null);
        this.userId = lazyOrEmpty(userId, "");
        this.revision = revision;
        this.clientSecret = clientSecret != null ? clientSecret : "";
        this.logFilterCredentials = logFilterCredentials;
        this.tokenProviderHolder = tokenProviderHolder;
        this.callsPerSecondLimit = callsPerSecondLimit;
        this.apiHostProvider = apiHostProvider;
        this.langProvider = langProvider;
        this.settings = settings != null ? settings : new ConcurrentHashMap<String, String>();
        this.httpRequestInfo = httpRequestInfo;
        this.rateLimitBackoffTimeoutMs = rateLimitBackoffTimeoutMs;
        this.apiMethodPriorityBackoffMs = apiMethodPriorityBackoffMs;
        this.appInfoProvider = appInfoProvider;
        this.lazyFallbackdeviceId = lazyOrEmpty(fallbackDeviceId, null);
        this.storage = storage;
        this.extraConfig = extraConfig;
        this.anonymousTokenProvider = anonymousTokenProvider;
        this.responseValidator = responseValidator;
    }

    /** A config for the context with every other field at its default. */
    public SessionState(Context context) {
        this(context, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 3,
                null, null, null, null, 0L, 0L, null, null, null, null, null, null);
    }

    /** The language the host set (Dependencies.setLanguage); null leaves it to the provider or the locale. */
    public String language;

    /** Hands out the HTTP client the kit's plain requests go through. */
    public interface HttpClientProvider {
        pt.z_2 client();
    }

    /** Loads the signed-in user's profile. */
    public interface ProfileLoader {
        Object load();
    }

    /** The HTTP client of the kit's plain requests: one default client unless the host sets another provider. */
    public HttpClientProvider httpClientProvider = new HttpClientProvider() {
        private pt.z_2 client;

        @Override
        public synchronized pt.z_2 client() {
            if (client == null) {
                client = new pt.z_2(new pt.z_2.a_2());
            }
            return client;
        }
    };

    /** The profile loader the host sets; none loads no profile. */
    public ProfileLoader profile = () -> null;

    /** The API language: the host's language, else the language provider's answer, else the device locale's language. */
    public String getLanguage() {
        if (language != null && !language.isEmpty()) {
            return language;
        }
        String lang = langProvider != null ? langProvider.invoke() : null;
        return lang != null && !lang.isEmpty() ? lang : Locale.getDefault().getLanguage();
    }

    /** The API host: the host provider's answer, else null. */
    public String getApiHost() {
        return apiHostProvider != null ? apiHostProvider.invoke() : null;
    }

    /** The copy with default mask (see the class comment). */
    public static SessionState copy(SessionState s, Context context, int appId, Object validationHandler,
            Object apiCallListener, kotlin.Lazy<?> deviceId, String version, Object apiProvider, Object logger,
            String accessToken, kotlin.Lazy<?> secret, kotlin.Lazy<?> authSession, kotlin.Lazy<?> userId,
            String revision, String clientSecret, boolean logFilterCredentials, Object tokenProviderHolder,
            int callsPerSecondLimit, Function0<String> apiHostProvider, Function0<String> langProvider,
            Map<String, String> settings, Object httpRequestInfo, long rateLimitBackoffTimeoutMs,
            long apiMethodPriorityBackoffMs, Object appInfoProvider, kotlin.Lazy<?> fallbackDeviceId, Object storage,
            Object extraConfig, Object anonymousTokenProvider, Object responseValidator, int mask) {
        return new SessionState(
                keep(mask, 0) ? s.context : context,
                keep(mask, 1) ? s.appId : appId,
                keep(mask, 2) ? s.validationHandler : validationHandler,
                keep(mask, 3) ? s.apiCallListener : apiCallListener,
                keep(mask, 4) ? s.deviceId : deviceId,
                keep(mask, 5) ? s.version : version,
                keep(mask, 6) ? s.apiProvider : apiProvider,
                keep(mask, 7) ? s.logger : logger,
                keep(mask, 8) ? s.accessToken : accessToken,
                keep(mask, 9) ? s.secret : secret,
                keep(mask, 10) ? s.authSession : authSession,
                keep(mask, 11) ? s.userId : userId,
                keep(mask, 12) ? s.revision : revision,
                keep(mask, 13) ? s.clientSecret : clientSecret,
                keep(mask, 14) ? s.logFilterCredentials : logFilterCredentials,
                keep(mask, 15) ? s.tokenProviderHolder : tokenProviderHolder,
                keep(mask, 16) ? s.callsPerSecondLimit : callsPerSecondLimit,
                keep(mask, 17) ? s.apiHostProvider : apiHostProvider,
                keep(mask, 18) ? s.langProvider : langProvider,
                keep(mask, 19) ? s.settings : settings,
                keep(mask, 20) ? s.httpRequestInfo : httpRequestInfo,
                keep(mask, 21) ? s.rateLimitBackoffTimeoutMs : rateLimitBackoffTimeoutMs,
                keep(mask, 22) ? s.apiMethodPriorityBackoffMs : apiMethodPriorityBackoffMs,
                keep(mask, 23) ? s.appInfoProvider : appInfoProvider,
                keep(mask, 24) ? s.lazyFallbackdeviceId : fallbackDeviceId,
                keep(mask, 25) ? s.storage : storage,
                keep(mask, 26) ? s.extraConfig : extraConfig,
                keep(mask, 27) ? s.anonymousTokenProvider : anonymousTokenProvider,
                keep(mask, 28) ? s.responseValidator : responseValidator);
    }

    private static boolean keep(int mask, int index) {
        return (mask & (1 << index)) != 0;
    }

    /** The lazy as a kotlin.Lazy; a value that is a provider function is read through it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> kotlin.Lazy<T> lazyOrEmpty(final kotlin.Lazy<?> lazy, final T empty) {
        return new kotlin.Lazy<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public synchronized T getValue() {
                if (!done) {
                    Object v = lazy != null ? lazy.getValue() : empty;
                    if (v instanceof Function0) {
                        v = ((Function0) v).invoke();
                    }
                    value = (T) v;
                    done = true;
                }
                return value;
            }

            @Override
            public boolean isInitialized() {
                return done;
            }
        };
    }

    /** Holds the config being built and the extra config copied in last (AuthComponent's builder). */
    public static final class Builder {
        public SessionState config;
        public Object extraConfig;

        public Builder(SessionState config) {
            this.config = config;
        }
    }
}
