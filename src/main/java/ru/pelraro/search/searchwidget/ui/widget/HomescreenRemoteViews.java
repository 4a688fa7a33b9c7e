/*
 * Describes the real homescreen widget as a RemoteViews over the same
 * searchwidget_widget_homescreen layout that the in-app preview inflates. The constructor turns a
 * HomescreenWidgetViewState into visibility, text, bitmap and background actions, wires click
 * PendingIntents from WidgetPendingIntents for weather, currencies, search, settings and refresh,
 * and nests optional external RemoteViews into the search area. Currency rows go through the
 * static bindCurrencyRate, which uses the Currency enum's view ids. All work happens in the
 * constructor; the object only records actions that the widget host applies later.
 */
package ru.pelraro.search.searchwidget.ui.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import app.widget5.ExternalViewData;

import kotlin.Unit;

import app.widget2.WidgetPendingIntents;

import rs.l_2;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.util.WidgetActionsHandlerReceiver;

import app.widget.HomescreenWidgetViewState;
import app.widget.WidgetViewState;

public final class HomescreenRemoteViews extends RemoteViews {

    /**
     * Public because the static bindCurrencyRate reaches the helper through the instance passed to
     * it.
     */
    public final WidgetPendingIntents widgetIntentHelper;
    public final ExternalViewData externalView;

    public HomescreenRemoteViews(
            Context context,
            HomescreenWidgetViewState viewState,
            WidgetPendingIntents widgetIntentHelper,
            ExternalViewData externalView
    ) {
        super(context.getPackageName(), R.layout.searchwidget_widget_homescreen);
        // Both fields are set before any binding, since bindCurrencyRate reads widgetIntentHelper.
        this.widgetIntentHelper = widgetIntentHelper;
        this.externalView = externalView;

        // A null viewState skips all content and leaves informers and progress at their layout
        // defaults; the search, settings, refresh and external setup below still runs.
        if (viewState != null) {
            setVisibility(R.id.informers_layout, true);
            setVisibility(R.id.widget_progress_layout, false);
            // Visible only when widgetViewState and its currencies are both non-null; for example,
            // a widgetViewState with null currencies gives GONE.
            setVisibility(R.id.hs_widget_currencies_container,
                    (viewState.widgetViewState == null ? null : viewState.widgetViewState.currencies) != null);

            HomescreenWidgetViewState.HomescreenWeatherViewState hsWeatherState = viewState.homescreenWeather;
            WidgetViewState.WeatherViewState weatherState =
                    viewState.widgetViewState == null ?
                            null :
                            viewState.widgetViewState.weather;
            // Weather is bound only when both the homescreen weather and the shared weather states
            // exist; otherwise its texts, background and informers click keep their layout
            // defaults.
            if (hsWeatherState != null && weatherState != null) {
                setTextViewText(R.id.widget_weather_temperature, weatherState.temperature);
                setTextViewText(R.id.widget_weather_city, weatherState.city);
                setTextViewText(R.id.widget_weather_description, hsWeatherState.description);
                // RemoteViews invokes setBackgroundResource on the target view by method name,
                // with the resource id as its argument.
                setInt(R.id.portal_widget_container, "setBackgroundResource", hsWeatherState.background);
                Bitmap bitmap = weatherState.icon;
                // A null bitmap leaves whatever icon the layout defines.
                if (bitmap != null) {
                    setImageViewBitmap(R.id.weather_icon, bitmap);
                }
                setOnClickPendingIntent(R.id.informers_layout, widgetIntentHelper.createWeatherIntent(weatherState.city, false));
            }

            if (viewState.widgetViewState != null) {
                WidgetViewState.CurrenciesViewState state = viewState.widgetViewState.currencies;
                if (state != null) {
                    // usd and eur must both be non-null here, because bindCurrencyRate reads their
                    // fields directly.
                    bindCurrencyRate(this, Currency.USD, state.usd);
                    bindCurrencyRate(this, Currency.EUR, state.eur);
                }
            }
        }

        // Example: a null viewState or widgetViewState gives VISIBLE; otherwise
        // isHomescreenSearchFieldViewShown decides, and false gives GONE.
        setVisibility(R.id.widget_search,
                (viewState == null || viewState.widgetViewState == null) ||
                        viewState.widgetViewState.isHomescreenSearchFieldViewShown);

        setOnClickPendingIntent(R.id.portal_widget_container, widgetIntentHelper.createSearchIntent(false));
        setOnClickPendingIntent(R.id.widget_homescreen_settings, widgetIntentHelper.createSettingsIntent(false));

        // The refresh click sends an explicit broadcast with action_refresh_widget to
        // WidgetActionsHandlerReceiver; the helper's refreshRequestCode is part of this
        // PendingIntent's identity.
        Intent intent = new Intent(widgetIntentHelper.context, WidgetActionsHandlerReceiver.class);
        intent.setAction("action_refresh_widget");
        // FLAG_IMMUTABLE exists from API 23 (M), so older releases get no flags; newer Android
        // releases require a mutability flag on PendingIntents.
        PendingIntent broadcast = PendingIntent.getBroadcast(widgetIntentHelper.context,
                widgetIntentHelper.refreshRequestCode, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        setOnClickPendingIntent(R.id.widget_homescreen_refresh, broadcast);

        // set widget view
        removeAllViews(R.id.widget_search_external_view_container);
        // With external data, its RemoteViews is nested into the container, which is cleared just
        // before so a reapplied update does not stack children. The container is then shown, and
        // the optional onViewAdded callback receives this object so it can record further actions.
        if (this.externalView != null) {
            addView(R.id.widget_search_external_view_container, this.externalView.externalView);
            setVisibility(R.id.widget_search_external_view_container, true);

            l_2<RemoteViews, Unit> callback = this.externalView.onViewAdded;
            if (callback != null) {
                callback.b(this);
            }
        } else {
            // INVISIBLE is set directly because setVisibility maps false to GONE; this way the
            // container keeps its space.
            setViewVisibility(R.id.widget_search_external_view_container, View.INVISIBLE);
        }
    }

    /**
     * Each constant carries the rate, title and click-container ids of one currency row in the
     * layout.
     */
    public enum Currency {
        USD(R.id.usd_rate, R.id.usd_title, R.id.usd_layout),
        EUR(R.id.eur_rate, R.id.eur_title, R.id.eur_layout);

        private final int valueId;
        private final int titleId;
        private final int containerId;

        Currency(int valueId, int titleId, int containerId) {
            this.valueId = valueId;
            this.titleId = titleId;
            this.containerId = containerId;
        }

        public int getContainerId() {
            return containerId;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getValueId() {
            return valueId;
        }
    }

    /**
     * data must be non-null. The icon becomes the title's end (right) compound drawable, and a
     * click opens the currency intent, with the flag true only for USD.
     */
    public static void bindCurrencyRate(
            HomescreenRemoteViews views,
            Currency type,
            WidgetViewState.CurrenciesViewState.CurrencyViewState data
    ) {
        views.setTextViewText(type.getValueId(), data.rate);
        views.setTextViewText(type.getTitleId(), data.title);
        views.setTextViewCompoundDrawables(type.getTitleId(), 0, 0, data.icon, 0);
        views.setOnClickPendingIntent(type.getContainerId(),
                views.widgetIntentHelper.createCurrencyIntent(type == Currency.USD, false));
    }

    /**
     * Maps true to VISIBLE and false to GONE, never INVISIBLE.
     */
    public void setVisibility(int viewId, boolean value) {
        setViewVisibility(viewId, value ? View.VISIBLE : View.GONE);
    }
}
