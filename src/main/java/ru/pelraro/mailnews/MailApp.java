/*
 * Application class that plugs this news app into the shared engine. initDependencies sets up
 * logging from a resource flag. onCreate, after the base class, registers the app's activity and
 * widget classes and initializes preferences, database, network, date formatting and Fresco. It
 * then configures ad mediation with placement ids and service banners, registers navigation
 * targets and gives WebView a per-process data directory.
 */
package ru.pelraro.mailnews;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.perf.metrics.Trace;

import g.a.g.a;

import java.util.Collections;

import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider;
import ru.pelraro.ads.mediation.AdMediationEventListener;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.viewholders.ServiceBannerState;
import ru.pelraro.contentapps.engine.activity.Article;
import ru.pelraro.contentapps.engine.activity.FavoritesActivity;
import ru.pelraro.contentapps.engine.activity.HotNewsActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.RubricPageStandAloneActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.activity.SummarizedPushActivity;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.ArticleIntents;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.LogAdListener;
import ru.pelraro.mailnews.arch.deprecated.LogErrorHandler;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.deprecated.db.WidgetDatabaseManager;
import ru.pelraro.util.AdPlacements;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.MessageReceiver;
import ru.pelraro.widget.MailnewsWidget4x2;
import widget2.LegacyWidgetAnalytics;
import widget2.LegacyWidgetAnalyticsHolder;
import analytics7.AnalyticsTracker;

public class MailApp extends MailNewsApplication {

    @Override
    protected void initDependencies() {
        // The log_enabled boolean resource decides whether every log level is routed to a
        // MessageReceiver.
        boolean logEnabled = getResources().getBoolean(R.bool.log_enabled);

        if (logEnabled) {
            Log.setHandlers(Collections.singletonList(MessageReceiver.create(Level.ALL)));
        }
        // The flag is passed on rather than used to skip these installs, so the error handler and
        // ad listener are set in every build.
        a.a(new LogErrorHandler(logEnabled));

        AdMediationEventListener.set(new LogAdListener(logEnabled));
    }

    @Override
    public void onCreate() {
        // The trace is stopped on the last line, so it spans the base onCreate and all setup
        // below.
        Trace createTrace = com.google.firebase.perf.a.b("Counter_AppInit");
        super.onCreate();
        
    	ArticleIntents.setWidgetClasses(MailnewsWidget4x2.class, AppWidget1x4Provider.class);
        // the old widgets' hint (widget2.LegacyWidgetProvider) logs its updates: this generation has no trackers for them
        LegacyWidgetAnalyticsHolder.analyticsHandler = new LegacyWidgetAnalytics(new java.util.ArrayList<AnalyticsTracker>());
        SupportActivityDelegate.setArticleActivity(Article.class);
        SupportActivityDelegate.setMainActivity(MainBlocksActivity.class);

        // A constructor reference serves as the factory for side bar items.
        SupportActivityDelegate.setSideBarItemFactory(SideBarItem::new);
        SupportActivityDelegate.setWebViewActivity(StandAloneWebViewActivity.class);

        // Migration is called before the preferences instance is initialized with this context.
        AppPreferences.migrate();
        AppPreferences.getInstance().init(this);
        // The cache lock flag is reset to false on every app start.
        AppPreferences.getInstance().setCacheLocked(false);
        // The database manager takes the dependency component from the base application.
        DatabaseManagerBase.init(this, getComponent());
        ru.pelraro.contentapps.engine.network.NetworkProcessor.init(this);
        // the engine's lists and comment screens write dates as today/yesterday
        UtilsBase.initDates(this);
        WidgetDatabaseManager.init(this);
        // the side bar's header and icons are Fresco views
        Fresco.initialize(this);
        
		
		// Placements are read once here and captured by the AdOptions below, whose getters return
		// them on each call.
		final AdPlacements adPlacements = UtilsBase.getPreInstallPlacements(this);
        
        AdMediationManager.getInstance().init(this, new AdOptions() {

            @Override
            public String getFenveliaSlot() {
                return adPlacements.getZoneId();
            }

            @Override
            public String getFacebookId() {
                return adPlacements.getPlacementId();
            }

            @Override
            public int getMyTargetId() {
                // The slot id must be a decimal integer string; otherwise parseInt throws
                // NumberFormatException from this getter.
                return Integer.parseInt(adPlacements.getSlotId());
            }

            // Age and gender are fixed at -1 and null; no user data is read.
            @Override
            public int getAge() {
                return -1;
            }

            @Override
            public String getGender() {
                return null;
            }
        }, false, null);
		
        // This preferences lambda answers true on every call.
        AdMediationManager.getInstance().setAppPreferences(
                () -> true);
        // Service banners are keyed by state; each takes two button labels, a text and an image,
        // and putting the same state again replaces the earlier banner.
        AdMediationManager.getInstance().getServiceBanners().put(ServiceBannerState.RATE_INITIAL,
                new GenericBanner(
                        R.string.ad_service_button_rate_like,
                        R.string.ad_service_button_rate_dislike,
                        R.string.ad_service_rate, R.drawable.ic_banner_like, this));
        AdMediationManager.getInstance().getServiceBanners().put(ServiceBannerState.RATE_DISLIKE,
                new GenericBanner(
                        R.string.ad_service_button_feedback,
                        R.string.ad_service_button_later,
                        R.string.ad_service_rate_dislike, R.drawable.img_list_banner_sad, this));
        AdMediationManager.getInstance().getServiceBanners().put(ServiceBannerState.RATE_LIKE,
                new GenericBanner(
                        R.string.ad_service_button_rate,
                        R.string.ad_service_button_later,
                        R.string.ad_service_rate_like, R.drawable.img_list_banner_stars, this));
        // NPS_INTERVIEW reuses the stars image of RATE_LIKE with its own text and buttons.
        AdMediationManager.getInstance().getServiceBanners().put(ServiceBannerState.NPS_INTERVIEW,
                new GenericBanner(
                        R.string.ad_service_button_interview_yes,
                        R.string.ad_service_button_later,
                        R.string.ad_service_interview_nps_text, R.drawable.img_list_banner_stars, this));
        AdMediationManager.getInstance().getServiceBanners().put(ServiceBannerState.SHARE,
                new GenericBanner(
                        R.string.ad_service_button_share_yes,
                        R.string.ad_service_button_share_no,
                        R.string.ad_service_share_text, R.drawable.img_list_banner_hearts, this));

        // Besides activities, the widget provider class is registered too.
        RegionNavigator.register(SummarizedPushActivity.class, StandAloneWebViewActivity.class, FavoritesActivity.class,
                HotNewsActivity.class, MainBlocksActivity.class, Article.class, RubricPageStandAloneActivity.class,
                AppWidget1x4Provider.class);

        // Runs only after every registration and init above.
        AppUtils.onAppCreated(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P a WebView data directory cannot be shared between processes, so each
            // process gets its own suffix from its name. This has to happen before any WebView is
            // created in that process.
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }

        createTrace.stop();
    }
}
