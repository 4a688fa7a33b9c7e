/*
 * Builds the RemoteViews layout for the notification search widget from a WidgetViewState, an
 * optional external view and an optional click intent. The constructor first decides which
 * sections show: weather and currencies appear only when their state is non-null, and the big
 * search bar replaces the small one only when weather, currencies and the external view are all
 * absent. Currency rows are then filled through bindCurrency, using the layout ids held by
 * CurrencyType. Every click target comes from the shared WidgetPendingIntents, which bindCurrency
 * reads from the widget's field, so that field must be assigned before any row is bound.
 */
package ru.pelraro.search.searchwidget.ui.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import app.widget.WidgetViewState;

import app.widget2.WidgetPendingIntents;

import app.widget5.ExternalViewData;

import ru.pelraro.mailnews.R;

public final class SearchWidgetNotificationView extends RemoteViews {

    /**
     * Each constant holds the four view ids of one currency row, so bindCurrency can fill either
     * row without branching on the currency.
     */
    public enum CurrencyType {
        USD(R.id.widget_usd_value,
                R.id.widget_usd_title,
                R.id.widget_usd_icon,
                R.id.widget_usd_container),
        EUR(R.id.widget_eur_value,
                R.id.widget_eur_title,
                R.id.widget_eur_icon,
                R.id.widget_eur_container);

        private final int valueId;
        private final int titleId;
        private final int iconId;
        private final int containerId;

        CurrencyType(int valueId, int titleId, int iconId, int containerId) {
            this.valueId = valueId;
            this.titleId = titleId;
            this.iconId = iconId;
            this.containerId = containerId;
        }

        public final int getValueId() {
            return valueId;
        }

        public final int getTitleId() {
            return titleId;
        }

        public final int getIconId() {
            return iconId;
        }

        public final int getContainerId() {
            return containerId;
        }
    }

    /**
     * Kept as a field because the static bindCurrency reaches the intent factory through the
     * widget instance.
     */
    public final WidgetPendingIntents intentHelper;
    public final ExternalViewData externalWidget;
    public final PendingIntent externalClickIntent;

    public SearchWidgetNotificationView(Context context, WidgetViewState viewState, WidgetPendingIntents intentHelper,
                                        ExternalViewData externalWidget, PendingIntent externalClickIntent) {
        super(context.getPackageName(), R.layout.searchwidget_widget_notification);
        this.intentHelper = intentHelper;
        this.externalWidget = externalWidget;
        this.externalClickIntent = externalClickIntent;

        boolean isWeatherHidden = viewState.weather == null;
        boolean isCurrenciesHidden = viewState.currencies == null;
        boolean isExternalWidgetsHidden = externalWidget == null;
        // Example: weather null, currencies present and no external view gives false here, so the
        // small search bar is shown and the big one is GONE.
        boolean isSearchWidgetVisible = isWeatherHidden && isCurrenciesHidden && isExternalWidgetsHidden;

        setSectionVisible(R.id.widget_weather_container, !isWeatherHidden);
        setSectionVisible(R.id.widget_currencies_container, !isCurrenciesHidden);
        setSectionVisible(R.id.widget_small_search_container, !isSearchWidgetVisible);
        setSectionVisible(R.id.widget_big_search_container, isSearchWidgetVisible);

        // weather
        if (viewState.weather != null) {
            setTextViewText(R.id.widget_weather_degrees, viewState.weather.temperature);
            Bitmap weatherIcon = viewState.weather.icon;
            // A null icon leaves whatever image the layout already shows.
            if (weatherIcon != null) {
                setImageViewBitmap(R.id.widget_weather_icon, weatherIcon);
            }
            setOnClickPendingIntent(R.id.widget_weather_container, intentHelper.createWeatherIntent(viewState.weather.city, true));
        }

        // currencies
        if (viewState.currencies != null) {
            // Both rows are bound together, and usd and eur must be non-null because bindCurrency
            // reads their fields without a check.
            bindCurrency(this, CurrencyType.USD, viewState.currencies.usd);
            bindCurrency(this, CurrencyType.EUR, viewState.currencies.eur);
        }

        // open search
        setOnClickPendingIntent(R.id.widget_container, intentHelper.createSearchIntent(true));

        // open settings
        PendingIntent settingsIntent = intentHelper.createSettingsIntent(true);
        setOnClickPendingIntent(R.id.widget_settings, settingsIntent);
        setOnClickPendingIntent(R.id.widget_big_search_settings, settingsIntent);

        // external widget
        removeAllViews(R.id.widget_external_view_container);
        // The container was emptied just above, so a rebuilt view never stacks an earlier external
        // view; with no external view it stays GONE.
        setSectionVisible(R.id.widget_external_view_container, externalWidget != null);
        if (externalWidget != null) {
            addView(R.id.widget_external_view_container, externalWidget.externalView);

            // copy click intent
            if (externalClickIntent != null) {
                // Without a supplied intent the container gets no click handler here.
                setOnClickPendingIntent(R.id.widget_external_view_container, externalClickIntent);
            }
        }
    }

    /**
     * Sets the row's rate, title and icon, then a click intent whose first argument is true only
     * for USD, so EUR always passes false.
     */
    public static void bindCurrency(
            SearchWidgetNotificationView widget,
            CurrencyType currencyType,
            WidgetViewState.CurrenciesViewState.CurrencyViewState currency
    ) {
        widget.setTextViewText(currencyType.getValueId(), currency.rate);
        widget.setTextViewText(currencyType.getTitleId(), currency.title);
        widget.setImageViewResource(currencyType.getIconId(), currency.icon);
        widget.setOnClickPendingIntent(
                currencyType.getContainerId(),
                widget.intentHelper.createCurrencyIntent(
                        currencyType == CurrencyType.USD,
                        true
                )
        );
    }

    /**
     * GONE rather than INVISIBLE, so a hidden section takes no space in the layout.
     */
    public final void setSectionVisible(int resId, boolean visible) {
        setViewVisibility(resId, visible ? View.VISIBLE : View.GONE);
    }
}
