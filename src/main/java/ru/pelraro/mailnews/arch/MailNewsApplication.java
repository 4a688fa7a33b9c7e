/*
 * Application base that builds the dependency graph lazily and, on startup, sets up Firebase, a
 * Crashlytics breadcrumb, URL parameters, the auth store and the analytics switch. getComponent
 * creates the AppComponent from nine modules on its first call and returns that same instance
 * afterwards. Subclasses add their own wiring through initDependencies, which onCreate calls after
 * Firebase and before UrlMaker, the auth store and the analytics flag. initAnalytics fills in the
 * tracker params and config before it starts MyTracker, so the order of those calls matters.
 */
package ru.pelraro.mailnews.arch;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;

import io.reactivex.plugins.RxJavaPlugins;

import ru.pelraro.ads.MediationApplication;
import ru.pelraro.auth.f0;
import ru.pelraro.auth.g0;
import ru.pelraro.auth.h0;
import ru.pelraro.auth.m;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.network.UrlMaker;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoginUtils;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.di.ComponentBuilder;
import ru.pelraro.mailnews.arch.di.modules.ApiModule;
import ru.pelraro.mailnews.arch.di.modules.ApplicationModule;
import ru.pelraro.mailnews.arch.di.modules.DatabaseModule;
import ru.pelraro.mailnews.arch.di.modules.NetworkModule;
import ru.pelraro.mailnews.arch.di.modules.ParserModule;
import ru.pelraro.mailnews.arch.di.modules.PreferencesModule;
import ru.pelraro.mailnews.arch.di.modules.RepositoryModule;
import ru.pelraro.mailnews.arch.di.modules.UseCaseModule;
import ru.pelraro.mailnews.arch.di.modules.UtilsModule;

public abstract class MailNewsApplication extends MediationApplication {

    /**
     * Cached graph; stays null until the first getComponent call.
     */
    private AppComponent appComponent;

    public AppComponent getComponent() {
        // The graph is built once; later calls return the cached instance, so every caller shares
        // the same singletons.
        if (appComponent == null) {
            ComponentBuilder.Builder builder = ComponentBuilder.builder();
            builder.utilsModule(new UtilsModule());
            // ApplicationModule gets this application, which gives the graph the app context.
            builder.applicationModule(new ApplicationModule(this));
            builder.networkModule(new NetworkModule());
            builder.repositoryModule(new RepositoryModule());
            builder.preferencesModule(new PreferencesModule());
            builder.databaseModule(new DatabaseModule());
            builder.useCaseModule(new UseCaseModule());
            builder.parserModule(new ParserModule());
            builder.apiModule(new ApiModule());
            appComponent = builder.build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.currentTimeMillis();
        // FirebaseApp is set up here, before the Crashlytics key below and before subclass
        // dependencies run.
        FirebaseApp.initializeApp(this);
        // The "app-flow" key records in crash reports that startup reached onCreate.
        Crashlytics.setString("app-flow", "Application_onCreate");
        // Subclass dependencies are set up before the analytics flag, so initDependencies must not
        // rely on it; the tracker is already set up (initTracker, from TrackerApplication's onCreate).
        initDependencies();
        // the engine's requests: UrlMaker adds this app's parameters to its API addresses
        UrlMaker.init(this, new UrlMaker.UrlOptions() {
            public String getMmp() { return "mailnews"; }
            // The setting is read on each call, so the value follows the current notification
            // toggle: notifications unchecked gives true.
            public boolean isNoMessage() { return !SettingsManager.getInstance().isNotificationChecked(); }
        });
        // the sign-in store: the login screen reads the picked account through it
        ru.pelraro.util.AuthStore.setContext(this);
        // Analytics is switched on or off by the build's boolean resource, after initDependencies
        // has already run.
        Analytics.setEnabled(getResources().getBoolean(R.bool.analytics_enabled));

        // errors reaching the global RxJava handler are ignored
        RxJavaPlugins.setErrorHandler(e -> {
        });
    }

    /** The tracker the ad bases start (after the AppWall's wrapper): this generation's analytics. */
    @Override
    public void initTracker(Context context) {
        // The application context is cast to Application, so the tracker is given the app object
        // even when an Activity is passed in.
        initAnalytics((Application) context.getApplicationContext());
    }

    public void initAnalytics(Application application) {
        // The shared params object is changed in place; the email is set before initTracker below.
        MyTrackerParams trackerParams = MyTracker.getTrackerParams();
        // The email is added only for a signed-in user; otherwise the params are left as they are.
        if (LoginUtils.isLoggedIn(this)) {
            trackerParams.setEmail(LoginUtils.getEmail(this));
        }
        // Launch tracking is switched on in the config before the tracker starts.
        MyTracker.getTrackerConfig().setTrackingLaunchEnabled(true);
        MyTracker.initTracker("MYTRACKER_SDK_KEY", application);
        // Each of the seven methods of the callback passed to m.a returns null.
        m.a(new f0(new g0() {
            @Override
            public h0 a() {
                return null;
            }

            @Override
            public h0 b() {
                return null;
            }

            @Override
            public h0 c() {
                return null;
            }

            @Override
            public h0 d() {
                return null;
            }

            @Override
            public h0 e() {
                return null;
            }

            @Override
            public h0 f() {
                return null;
            }

            @Override
            public h0 g() {
                return null;
            }
        }));
    }

    /**
     * Subclasses set up their own dependencies here; onCreate calls it before UrlMaker and the
     * analytics flag are configured.
     */
    protected abstract void initDependencies();
}
