package app.sdk;

import logging.AppLogger;
import app.account.AccountSource;
import app.account.BuilderFinisher;
import app.account.CacheStore;
import app.account.CardLoader;
import app.account.CardRepository;
import app.account.ClientFactory;
import app.account.DataSourceApi;
import app.account.DefaultCacheStore;
import app.account.DefaultErrorReporter;
import app.account.DefaultLogger;
import app.account.DefaultNetworkMonitor;
import app.account.ProfileInfoService;
import app.account.DefaultRetryPolicy;
import app.account.Dispatcher;
import app.account.ErrorReporter;
import app.account.HandlerHolder;
import app.account.ModelHolder;
import app.account.NetworkMonitor;
import app.account.ParserFactory;
import app.account.PreferenceStoreFactory;
import app.account.ProfileInfoApi;
import app.account.ResponseHolder;
import app.account.RetryPolicy;
import app.account.SettingsHolder;
import app.account.SettingsProvider;
import app.account.UserDataService;
import app.account.UserRepository;
import app.auth.model.AuthResult;
import app.core.AppContext;
import app.coroutine.IndexedProvider;
import app.ui5.AppHub;
import superapp.bridge.ServiceFactory;

/**
 * Bundles default services. Every field is set in the constructor; non-final ones can be replaced
 * afterwards.
 */
public class Dependencies {
    public String language = new String();
    public AppHub networkClient = new AppHub(20);
    public ProfileInfoApi account = new ProfileInfoService();
    /**
     * networkClient and jsonClient are both AppHub, built with arguments 20 and 18.
     */
    public DataSourceApi jsonClient = new AppHub(18);
    public CardRepository refreshInterceptor;
    public AppLogger logger;
    public CacheStore cacheStore;
    public IndexedProvider userInfoRepository;
    public dr.e_2 accountPreferences;
    public dr.e_2 appPreferences;
    public ServiceFactory httpTransport;
    public NetworkMonitor networkMonitor;
    public Dispatcher dispatcher;
    public final ModelHolder sharedState;
    // The shared user model under the name the mini-app handlers read it by.
    public final ModelHolder userModel;
    public IndexedProvider sessionRepository;
    public UserRepository authStorage;
    // The sign-in API's commands (authapi.AuthCommands; the phone format provider validates tokens through them).
    public Object authCommands = new authapi.AuthCommands();
    public SettingsProvider tokenStore;
    public ErrorReporter errorReporter;
    public RetryPolicy retryPolicy;
    public final HandlerHolder clock;
    /** The communities store (AllowMessagesController reads a group through it). */
    public Object superappStorage = new app.account.AccountManager();
    public final ResponseHolder eventTracker;
    // The API object under the names the callers read it by: the stat events (statEvents.*), the
    // apps' permission requests and the sign-in requests are built on it.
    public final ServiceFactory stat;
    public final ServiceFactory appsApi;
    public final ServiceFactory auth;
    public final ServiceFactory groupsApi;
    /** The sign-in result a mini-app auth order keeps until it is answered; cleared on an error or a denial. */
    public AuthResult authResult;
    /** The superapp's ad bridge (the ad params request mapper reads it). */
    public AccountSource superappAdBridge = new BuilderFinisher();

    public Dependencies() {
        // ClientFactory, PreferenceStoreFactory and ParserFactory singletons go to kotlin.LazyKt.lazy at
        // these points; moving the calls changes when they run relative to the other defaults.
        kotlin.LazyKt.lazy(ClientFactory.INSTANCE);
        refreshInterceptor = new CardLoader();
        logger = new DefaultLogger();
        cacheStore = new DefaultCacheStore();
        userInfoRepository = new IndexedProvider(11);
        // Same type as appPreferences, told apart only by argument 11 versus 12; repositories and
        // ServiceFactory fields follow the same pattern.
        accountPreferences = new dr.e_2(11);
        appPreferences = new dr.e_2(12);
        httpTransport = new ServiceFactory(14);
        networkMonitor = new DefaultNetworkMonitor();
        dispatcher = new ServiceFactory(13);
        sharedState = new ModelHolder();
        userModel = sharedState;
        sessionRepository = new IndexedProvider(12);
        authStorage = new UserDataService();
        tokenStore = new SettingsHolder();
        errorReporter = new DefaultErrorReporter();
        retryPolicy = new DefaultRetryPolicy();
        kotlin.LazyKt.lazy(PreferenceStoreFactory.INSTANCE);
        clock = new HandlerHolder();
        eventTracker = new ResponseHolder();
        kotlin.LazyKt.lazy(ParserFactory.INSTANCE);
        stat = httpTransport;
        appsApi = httpTransport;
        auth = httpTransport;
        groupsApi = httpTransport;
    }

    /** The superapp token the auth in progress started with (handleResult keeps it). */
    public String authToken;

    /** Called with the superapp token when an auth starts: keeps it as the token of the auth in progress. */
    public void handleResult(String token) {
        this.authToken = token;
    }

    public void setAuthResult(AuthResult authResult) {
        this.authResult = authResult;
    }

    /** The API host the sign-in core's default config points at (read when a request is built). */
    public String getApiHost() {
        return app.task.ApiConfig.apiHost;
    }

    /**
     * Writes to the shared AppContext config; the language field of this object stays unchanged.
     */
    public void setLanguage(String language) {
        AppContext.INSTANCE.getManager().getConfig().language = language;
    }
}
