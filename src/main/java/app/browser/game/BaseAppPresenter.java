/*
 * Presenter behind a mini-app screen that joins an ActivityHost view with an AppScreenData model.
 * Most getters forward to the model, so its kind decides app, URL, flags and referrer, while the
 * presenter keeps its own flags, location, styler, permission manager and observers. The
 * constructor fills launch tracking and analytics only for an app route, and updateApp can later
 * swap the app inside an EntryScreenData.
 */
package app.browser.game;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.leaderboard.ApiApplication;

import app.auth.session.EventConsumer;

import app.auth.flow.DispatchRunnable;

import adapters.WrapperHolder;

import app.analytics.AppAnalytics;

import app.core4.CoreConfig;

import app.identity.WebIdentityCardData;

import app.launch.EntryPoint;
import app.launch.LaunchTracker;

import app.lifecycle.AppObserver;

import app.permissions.PermissionManager;

import app.config.AppConfig;

import app.statusbar.StatusBarStyler;

import app.superapp.SuperappServices;

import app.ui.UrlFragment;

import host.ActivityHost;

import io.Route;

import jr.p_2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import ui.theme.BooleanValue;
import ui.theme.ThemeColors;
import ui.theme.Value;

public class BaseAppPresenter implements ActivityHost.MiniAppPresenter {
    public StatusBarStyler banner;
    public final boolean enabled;
    /**
     * Set only by the constructor for an app route; null otherwise.
     */
    public LaunchTracker entry;
    /**
     * For an app route the constructor adds the launch tracker first and then the network client;
     * other routes leave it empty.
     */
    public final ArrayList<AppObserver> events = new ArrayList<>();
    /**
     * Null for non-app routes and when debug mode is on; tracker follows the same rule.
     */
    public AppAnalytics analytics;
    public boolean dirty;
    public final AppScreenData model;
    public PermissionManager menu;
    public boolean ready;
    public boolean refreshing;
    public io.reactivex.disposables.Disposable subscription;
    public WrapperHolder tracker;
    public final ActivityHost view;
    public boolean visible;

    @Override
    public void startAutoRefresh() {
        this.refreshing = false;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        p_2 scheduler = es.a_2.b;
        // These checks fail early with a named message before any source is built.
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Builds an rr.e_2 source from 30 seconds and the es.a_2.b scheduler, passes it to rr.b_2
        // with the Android main-thread scheduler, and subscribes a DispatchRunnable for this
        // presenter, with errors sent to EventConsumer.LOG_ERROR.
        this.subscription = new rr.b_2(new rr.e_2(30L, timeUnit, scheduler), io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a(new DispatchRunnable(this), EventConsumer.LOG_ERROR);
    }

    public PermissionManager getMenu() {
        return this.menu;
    }

    /** The bridge handlers' name for the permission manager (menu). */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getPermissionManager() {
        // The type comes from the caller's context; a mismatch fails with ClassCastException where
        // the value is used, not here.
        return (T) this.menu;
    }

    @Override
    public boolean isReady() {
        // hasApp is true only for an app that is not installed, so this gives true for no app or
        // an installed one and false otherwise; requireApp is reached only with an app present and
        // cannot throw.
        return !hasApp() || requireApp().isInstalled;
    }

    @Override
    public List<AppObserver> getEvents() {
        return this.events;
    }

    @Override
    public void setReady(boolean z) {
        this.ready = z;
    }

    @Override
    public boolean hasApp() {
        ApiApplication app;
        // True only when the model has an app whose isInstalled is false; a null app or an
        // installed one gives false.
        if (this.model.getApp() == null || (app = this.model.getApp()) == null || app.isInstalled) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String buildQueryString(JSONObject jSONObject) {
        try {
            // A missing params value, or one that is not an object, returns the empty string.
            JSONObject optJSONObject = jSONObject.optJSONObject("params");
            String str = "";
            if (optJSONObject != null) {
                Iterator keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String str2 = (String) keys.next();
                    try {
                        // Each value is stringified, URL-encoded as UTF-8 and passed with "+" and
                        // "%20" to zs.n_2.R, then added as &key=value with the key left raw. For
                        // {"params":{"q":"a b"}} URLEncoder yields "a+b". A key whose value cannot
                        // be read is skipped.
                        String jSONObject2 = optJSONObject.get(str2).toString();
                        Intrinsics.checkNotNullParameter(jSONObject2, "string");
                        String encode = URLEncoder.encode(jSONObject2, "utf-8");
                        Intrinsics.checkNotNullExpressionValue(encode, "encode(string, \"utf-8\")");
                        String d = zs.n_2.R(encode, "+", "%20", false, 4);
                        str = str + '&' + str2 + '=' + d;
                    } catch (JSONException unused) {
                    }
                }
            }
            return str;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void setDirty(boolean z) {
        this.dirty = z;
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
    }

    @Override
    public AppAnalytics getAnalytics() {
        return this.analytics;
    }

    @Override
    public UrlFragment getReferrer() {
        return this.model.getReferrer();
    }

    @Override
    public ActivityHost getView() {
        return this.view;
    }

    public void onIdentityCardData(WebIdentityCardData webIdentityCardData) {
    }

    @Override
    public void setReferrer(String str) {
        // For an EntryScreenData a non-blank value later becomes the URL fragment in buildUrl;
        // BareScreenData stores it but never reads it.
        this.model.setReferrer(new UrlFragment(str));
    }

    @Override
    public boolean isAvailable() {
        return this.model.isAvailable();
    }

    @Override
    public boolean canPurchase() {
        Value value;
        int i;
        ThemeColors themeColors = SuperappServices.superappMediaBridge;
        // A missing bridge or value gives false, and a Value that is not a BooleanValue fails the
        // cast with ClassCastException.
        if (themeColors != null && (value = themeColors.success()) != null && ((BooleanValue) value).value) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            return false;
        }
        Value value2;
        int i2;
        ThemeColors themeColors2 = SuperappServices.superappMediaBridge;
        if (themeColors2 != null && (value2 = themeColors2.success()) != null && ((BooleanValue) value2).value) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 == 0) {
            return false;
        }
        ThemeColors themeColors3 = SuperappServices.superappMediaBridge;
        if (themeColors3 != null) {
            themeColors3.success();
        }
        // Beyond the bridge flag, purchase is allowed only when the model reports not available,
        // which BareScreenData always does.
        if (!isAvailable()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSubscribed() {
        int i;
        Value value;
        ThemeColors themeColors = SuperappServices.superappMediaBridge;
        // True only when the bridge's disabledText() value is a true BooleanValue and the model
        // holds an uninstalled app.
        if (themeColors != null && (value = themeColors.disabledText()) != null && ((BooleanValue) value).value) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0 && hasApp()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isVisibleInApp() {
        return getView().isAppShown(getAppId());
    }

    @Override
    public boolean isMobile() {
        return this.model.isMobile();
    }

    @Override
    public boolean isBlocked() {
        return this.model.isBlocked();
    }

    @Override
    public Long getGroupId() {
        return this.model.getGroupId();
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public Map<String, String> getParams() {
        return this.model.getParams();
    }

    @Override
    public EntryPoint getEntryPoint() {
        return this.model.getEntryPoint();
    }

    @Override
    public String getTitle() {
        return this.view.getScreenTitle();
    }

    @Override
    public WrapperHolder getTracker() {
        return this.tracker;
    }

    @Override
    public LaunchTracker getEntry() {
        return this.entry;
    }

    @Override
    public StatusBarStyler getBanner() {
        return this.banner;
    }

    @Override
    public void setBanner(StatusBarStyler statusBarStyler) {
        this.banner = statusBarStyler;
    }

    public void setMenu(PermissionManager permissionManager) {
        this.menu = permissionManager;
    }

    @Override
    public boolean isOwnedByUser() {
        // An uninstalled app counts as owned; otherwise the app must be both installed and
        // isOwned, and no app gives false.
        if (hasApp()) {
            return true;
        }
        ApiApplication app = getApp();
        if (app != null && app.isInstalled && app.isOwned) {
            return true;
        }
        return false;
    }

    /** The location the mini app set (SET_LOCATION); null when cleared. */
    public String location;
    /** True while the web view loads a page the mini app asked for. */
    public boolean loading;

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The id the view's payloads go under: the mini app's id. */
    @Override
    public long getId() {
        return getAppId();
    }

    @Override
    public long getAppId() {
        return this.model.getAppId();
    }

    @Override
    public ApiApplication getApp() {
        return this.model.getApp();
    }

    @Override
    public String getLocalizedSource() {
        boolean z;
        ApiApplication apiApplication2 = this.model.getApp();
        if (apiApplication2 == null) {
            z = false;
        } else {
            z = apiApplication2.isInstalled;
        }
        String source = this.model.getSource();
        CoreConfig coreConfig = CoreConfig.INSTANCE;
        AppConfig settings = CoreConfig.settings;
        if (settings == null) {
            // CoreConfig.settings must be set before this call; otherwise the Kotlin helper throws
            // and the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        AppConfig.LocaleManager localeManager = settings.features.localeManager;
        // With no source or no locale manager the source is returned as is, possibly null.
        if (source == null || localeManager == null) {
            return source;
        }
        return localeManager.localize(z, source);
    }

    @Override
    public void updateApp(ApiApplication apiApplication) {
        AppScreenData appScreenData = this.model;
        // Only an uninstalled app inside an EntryScreenData is replaced; an installed app or any
        // other model makes this a no-op. The new route keeps URL, source, dialog id, original URL
        // and entry point.
        if (hasApp() && (appScreenData instanceof EntryScreenData)) {
            EntryScreenData entryScreenData = (EntryScreenData) appScreenData;
            Route.AppRoute appRoute = entryScreenData.data;
            String str = appRoute.urlToLoad;
            String str2 = appRoute.source;
            Long l = appRoute.dialogId;
            String str3 = appRoute.originalUrl;
            EntryPoint entryPoint = appRoute.entryPoint;
            Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
            entryScreenData.data = new Route.AppRoute(apiApplication, str, str2, l, str3, entryPoint);
        }
    }

    @Override
    public ApiApplication requireApp() {
        // Throws IllegalStateException when the model has no app, as BareScreenData never does.
        ApiApplication app = this.model.getApp();
        if (app != null) {
            return app;
        }
        throw new IllegalStateException("Application is null!");
    }

    @Override
    public String getUrl() {
        return this.model.buildUrl();
    }

    @Override
    public String getSourceOrNull() {
        return null;
    }

    public BaseAppPresenter(ActivityHost activityHost, AppScreenData appScreenData) {
        this.view = activityHost;
        this.model = appScreenData;
        this.enabled = true;
        Route data = appScreenData.getData();
        if (data instanceof Route.AppRoute) {
            Route.AppRoute appRoute = (Route.AppRoute) data;
            // Takes the app id, availability, track code, source, original URL and URL to load
            // from the route.
            LaunchTracker launchTracker = new LaunchTracker(appRoute.app.id, appRoute.app.isAvailable(), appRoute.source, appRoute.app.trackCode, appRoute.originalUrl, appRoute.urlToLoad);
            this.events.add(launchTracker);
            CoreConfig coreConfig = CoreConfig.INSTANCE;
            this.events.add(CoreConfig.getNetworkClient());
            this.entry = launchTracker;
            // With debug mode on, analytics and tracker stay null, so callers of getAnalytics and
            // getTracker must allow null.
            if (!CoreConfig.isDebugEnabled()) {
                this.analytics = new AppAnalytics(appRoute.app, appRoute.urlToLoad);
                this.tracker = new WrapperHolder(appRoute.app);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the throwable leaves as is; the
        // RuntimeException return type lets callers write throw rethrow(th) so the compiler treats
        // the branch as ending.
        throw (T) thrown;
    }
}
