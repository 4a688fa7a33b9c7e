/*
 * Builds the PendingIntents that widget and notification views fire, and handles the actions those
 * intents carry. Currency and weather intents carry a search URI from SearchUrlBuilder plus an
 * action name, and target WidgetActionsHandlerActivity; search and settings intents open their
 * activities directly. Each intent type gets its own request code, offset from the package-name
 * hash, so PendingIntent.getActivity does not return one intent in place of another. handleAction
 * reads the action and data, logs analytics for currency and weather, refreshes the widget through
 * WidgetHolder.component and opens the stored URI.
 */
package app.widget2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.font.Intrinsics;

import analytics.WidgetAnalyticsHandler;
import model.WidgetType;

import java.util.Objects;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.search.SearchActivity;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;
import ru.pelraro.search.searchwidget.util.WidgetActionsHandlerActivity;

import search.SearchUrlBuilder;

import app.widget.di.WidgetComponent;

import app.widget5.WidgetHolder;

public final class WidgetPendingIntents {
    public final Context context;
    public final WidgetAnalyticsHandler analyticsHandler;
    public final SearchUrlBuilder urlsHelper;
    public final NavigationHelper navigationHelper;
    public final int requestCodeBase;
    public final int usdRequestCode;
    public final int eurRequestCode;
    public final int notificationSearchRequestCode;
    public final int launcherSearchRequestCode;
    public final int notificationSettingsRequestCode;
    public final int launcherSettingsRequestCode;
    public final int refreshRequestCode;
    public final int spareRequestCode;

    public WidgetPendingIntents(Context context, WidgetAnalyticsHandler widgetAnalyticsHandler, SearchUrlBuilder searchUrlBuilder, NavigationHelper navigationHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(widgetAnalyticsHandler, "analyticsHandler");
        Intrinsics.checkNotNullParameter(searchUrlBuilder, "urlsHelper");
        Intrinsics.checkNotNullParameter(navigationHelper, "navigationHelper");
        this.context = context;
        this.analyticsHandler = widgetAnalyticsHandler;
        this.urlsHelper = searchUrlBuilder;
        this.navigationHelper = navigationHelper;
        // Base for every request code below. String.hashCode can be any int, and the +1..+8
        // offsets wrap on overflow: a base of Integer.MAX_VALUE makes usdRequestCode
        // Integer.MIN_VALUE. Even then the nine codes stay distinct.
        this.requestCodeBase = context.getPackageName().hashCode();
        this.usdRequestCode = this.requestCodeBase + 1;
        this.eurRequestCode = this.requestCodeBase + 2;
        this.notificationSearchRequestCode = this.requestCodeBase + 3;
        this.launcherSearchRequestCode = this.requestCodeBase + 4;
        this.notificationSettingsRequestCode = this.requestCodeBase + 5;
        this.launcherSettingsRequestCode = this.requestCodeBase + 6;
        this.refreshRequestCode = this.requestCodeBase + 7;
        this.spareRequestCode = this.requestCodeBase + 8;
    }

    /**
     * The action and data URI identify the click. The from-notification extra is added only when
     * isFromNotif is non-null, and handleAction treats a missing extra as true.
     */
    public final PendingIntent createActivityIntent(String str, int i, String action, Boolean isFromNotif) {
        Intent activityIntent = new Intent(this.context, WidgetActionsHandlerActivity.class);
        activityIntent.setAction(action);
        activityIntent.setData(Uri.parse(str));
        if (isFromNotif != null) {
            activityIntent.putExtra("key_open_intent_is_from_notif", isFromNotif.booleanValue());
        }
        return wrapInPendingIntent(activityIntent, i);
    }

    /**
     * Extras take no part in PendingIntent matching and no update flag is passed. So an existing
     * PendingIntent with the same request code, action, data and component is returned with its
     * old extras, and variants must be kept apart by request code.
     */
    public final PendingIntent wrapInPendingIntent(Intent intent, int i) {
        // FLAG_IMMUTABLE from API 23 on
        int flags = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
        PendingIntent requestCode = PendingIntent.getActivity(this.context, i, intent, flags);
        Intrinsics.checkNotNullExpressionValue(requestCode, "getActivity(context, requestCode, intent, flag)");
        return requestCode;
    }

    /**
     * The query text is the localized USD or EUR string resource, appended to the base search URI
     * for the notification or launcher source. The currency also picks the request code and the
     * action that handleAction matches on.
     */
    public final PendingIntent createCurrencyIntent(boolean isUsd, boolean isFromNotif) {
        Uri.Builder curUordUri = this.urlsHelper.buildUri(isFromNotif);
        String string = this.urlsHelper.context.getString(isUsd ? R.string.searchwidget_widget_query_usd : R.string.searchwidget_widget_query_eur);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(if (is…hwidget_widget_query_eur)");
        String buildUri = this.urlsHelper.appendQuery(curUordUri, string).build().toString();
        Intrinsics.checkNotNullExpressionValue(buildUri, "getSearchUriBuilder(isFr…)\n            .toString()");
        return createActivityIntent(buildUri, isUsd ? this.usdRequestCode : this.eurRequestCode, isUsd ? "action_open_usd" : "action_open_eur", isFromNotif);
    }

    /**
     * Notification and launcher variants differ only in an extra, which PendingIntent matching
     * ignores, so the two request codes are what keep them from sharing one PendingIntent.
     */
    public final PendingIntent createSearchIntent(boolean fromNotification) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent searchIntent = new Intent(context, SearchActivity.class);
        searchIntent.putExtra("extra_is_from_notif", fromNotification);
        return wrapInPendingIntent(searchIntent, fromNotification ? this.notificationSearchRequestCode : this.launcherSearchRequestCode);
    }

    public final PendingIntent createSettingsIntent(boolean fromNotification) {
        // The source label is "Notification" or "Launcher", and each source has its own request
        // code.
        return wrapInPendingIntent(SettingsActivity.Companion.createIntent(this.context, fromNotification ? "Notification" : "Launcher", false), fromNotification ? this.notificationSettingsRequestCode : this.launcherSettingsRequestCode);
    }

    public final PendingIntent createWeatherIntent(String cityName, boolean isFromNotif) {
        Intrinsics.checkNotNullParameter(cityName, "city");
        Uri.Builder weatherUri = this.urlsHelper.buildUri(isFromNotif);
        // The weather query resource is formatted with the city name, so each city yields a
        // different data URI.
        String query = this.urlsHelper.context.getString(R.string.searchwidget_widget_query_weather, cityName);
        Intrinsics.checkNotNullExpressionValue(query, "context.getString(R.stri…dget_query_weather, city)");
        String buildUri = this.urlsHelper.appendQuery(weatherUri, query).build().toString();
        Intrinsics.checkNotNullExpressionValue(buildUri, "getSearchUriBuilder(isFr…)\n            .toString()");
        // Uses requestCodeBase itself; the city-specific data URI is what separates weather
        // intents for different cities.
        return createActivityIntent(buildUri, this.requestCodeBase, "action_open_weather", isFromNotif);
    }

    /**
     * Makes two passes over the action: the first logs an analytics event, the second decides
     * whether to refresh and navigate. A null action does nothing. Example: action_open_eur with
     * the extra set to false logs Currencies_Action with the LAUNCHER param, refreshes the widget,
     * then opens the intent's data URI.
     */
    public final void handleAction(Context context, Intent intent) {
        // A missing extra defaults to true, so an intent without it is counted as a notification
        // click.
        boolean isFromNotif = intent.getBooleanExtra("key_open_intent_is_from_notif", true);
        String action = intent.getAction();
        if (action != null) {
            // Each hash test is paired with equals on the literal action name, so only
            // action_open_usd, action_open_eur and action_open_weather log events. The usd and eur
            // actions log the same Currencies_Action event.
            int hashCode = action.hashCode();
            if (hashCode != -272150936) {
                if (hashCode != 238156342) {
                    if (hashCode == 238171642 && action.equals("action_open_usd")) {
                        WidgetAnalyticsHandler widgetAnalyticsHandler = this.analyticsHandler;
                        WidgetType type = isFromNotif ? WidgetType.NOTIFICATION : WidgetType.LAUNCHER;
                        Objects.requireNonNull(widgetAnalyticsHandler);
                        Intrinsics.checkNotNullParameter(type, "widgetType");
                        widgetAnalyticsHandler.logEvent("Currencies_Action", type.toAnalyticsParam());
                    }
                } else if (action.equals("action_open_eur")) {
                    WidgetAnalyticsHandler widgetAnalyticsHandler2 = this.analyticsHandler;
                    WidgetType type2 = isFromNotif ? WidgetType.NOTIFICATION : WidgetType.LAUNCHER;
                    Objects.requireNonNull(widgetAnalyticsHandler2);
                    Intrinsics.checkNotNullParameter(type2, "widgetType");
                    widgetAnalyticsHandler2.logEvent("Currencies_Action", type2.toAnalyticsParam());
                }
            } else if (action.equals("action_open_weather")) {
                WidgetAnalyticsHandler widgetAnalyticsHandler3 = this.analyticsHandler;
                WidgetType type3 = isFromNotif ? WidgetType.NOTIFICATION : WidgetType.LAUNCHER;
                Objects.requireNonNull(widgetAnalyticsHandler3);
                Intrinsics.checkNotNullParameter(type3, "widgetType");
                widgetAnalyticsHandler3.logEvent("Weather_Action", type3.toAnalyticsParam());
            }
        }
        String action2 = intent.getAction();
        if (action2 != null) {
            // The three open actions break out to refresh and navigate below;
            // action_refresh_widget only refreshes, and any other action returns without doing
            // anything.
            switch (action2) {
                case "action_open_weather":
                    break;
                case "action_open_eur":
                    break;
                case "action_open_usd":
                    break;
                case "action_refresh_widget": {
                    WidgetComponent binder = WidgetHolder.component;
                    Intrinsics.checkNotNull(binder);
                    binder.updater().refresh();
                    return;
                }
                default:
                    return;
            }
            // Refresh runs before navigation. The URL is opened only when the intent carries data,
            // as intents built by createActivityIntent do.
            WidgetComponent binder2 = WidgetHolder.component;
            Intrinsics.checkNotNull(binder2);
            binder2.updater().refresh();
            Uri it = intent.getData();
            if (it != null) {
                NavigationHelper navigationHelper = this.navigationHelper;
                String uri = it.toString();
                Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
                navigationHelper.openUrl(context, uri);
            }
        }
    }
}
