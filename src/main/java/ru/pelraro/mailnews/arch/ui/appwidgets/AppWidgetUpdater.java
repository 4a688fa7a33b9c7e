/*
 * Turns each ResizableWidget model into RemoteViews and pushes them to the AppWidgetManager under
 * the widget's id. The render method builds the views step by step from the model's flags, and
 * update calls it for every widget in the list, so an empty list changes nothing. Tap targets are
 * pending broadcasts addressed to MailnewsResizableWidget and keyed by widget id, so each widget
 * keeps its own.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.List;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.models.Currency;
import ru.pelraro.mailnews.arch.models.ResizableWidget;
import ru.pelraro.mailnews.arch.models.Weather;
import ru.pelraro.mailnews.arch.utils.WeatherIconHelperAppWidget;

/**
 * Draws resizable widgets: the layout their settings choose, the header and list in their colours,
 * the first weather's icon and degrees, the main rates, and the news list from
 * WidgetNewsListAdapterService. A tap on the header asks the provider to refresh the widget; a tap
 * on a news goes to the provider as the TEMPLATE broadcast with the news filled in.
 */
public class AppWidgetUpdater {
    /**
     * Package-visible, so other classes here share the same strings; AppWidgetRefresher, for one,
     * puts the widget id under EXTRA_ID.
     */
    static final String ACTION_TEMPLATE = "ru.pelraro.appwidget.action.TEMPLATE";
    static final String ACTION_USER_REFRESHED = "ru.pelraro.appwidget.action.USER_REFRESHED";
    static final String EXTRA_ID = "ru.pelraro.mailnews.extra.ID";

    private final Context context;
    private final AppWidgetManager appWidgetManager;
    private final String packageName;

    public AppWidgetUpdater(Context context, AppWidgetManager appWidgetManager, String packageName) {
        this.context = context.getApplicationContext();
        this.appWidgetManager = appWidgetManager;
        this.packageName = packageName;
    }

    public void update(List<ResizableWidget> widgets) {
        for (ResizableWidget widget : widgets) {
            appWidgetManager.updateAppWidget(widget.getAppWidgetId(), render(widget));
        }
    }

    RemoteViews render(ResizableWidget widget) {
        int id = widget.getAppWidgetId();
        boolean dark = widget.getDark();
        float opacity = widget.getOpacity();
        // The layout id depends on the dark flag and on which of currency and weather are on.
        RemoteViews views = new RemoteViews(packageName,
                new WidgetLayoutChooser(dark, widget.getCurrency(), widget.getWeather()).getLayoutId());
        // The header colour and refresh tap are set only when weather or currency is on; with both
        // off they are left alone.
        if (widget.getWeather() || widget.getCurrency()) {
            views.setInt(R.id.resizable_appwidget_header, "setBackgroundColor", WidgetColors.headerBackgroundColor(dark, opacity));
            views.setOnClickPendingIntent(R.id.resizable_appwidget_header, broadcast(ACTION_USER_REFRESHED, id, PendingIntent.FLAG_IMMUTABLE));
        }
        // Only the first weather is drawn; an empty list leaves the weather views as the layout
        // has them, even with weather on.
        if (widget.getWeather() && !widget.getWeathers().isEmpty()) {
            Weather weather = widget.getWeathers().get(0);
            int icon = WeatherIconHelperAppWidget.getInstance().getIconResource(weather.getImage(), true);
            // An icon id not above 0 falls back to the appwidget1 drawable.
            views.setImageViewResource(R.id.resizable_app_widget_weather_icon, icon > 0 ? icon : R.drawable.appwidget1);
            views.setTextViewText(R.id.resizable_app_widget_weather_text, weather.getDegree());
        }
        if (widget.getCurrency()) {
            StringBuilder rates = new StringBuilder();
            for (Currency currency : widget.getRateMain()) {
                // Entries are joined with two spaces, with none before the first: titles A and B
                // with rates 1 and 2 give "A 1  B 2". No main rates give an empty text.
                rates.append(rates.length() == 0 ? "" : "  ").append(currency.getCurrencyTitle()).append(' ').append(currency.getRate());
            }
            views.setTextViewText(R.id.resizable_app_widget_rates_text, rates);
        }
        views.setInt(R.id.resizable_app_widget_list, "setBackgroundColor", WidgetColors.backgroundColor(dark, opacity));
        Intent adapter = new Intent(context, WidgetNewsListAdapterService.class).putExtra(EXTRA_ID, id);
        // one list adapter a widget: the data makes the intents differ
        adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.resizable_app_widget_list, adapter);
        // The template is mutable so each row's fill-in intent can add its news; the header's
        // refresh broadcast adds nothing and stays immutable.
        views.setPendingIntentTemplate(R.id.resizable_app_widget_list, broadcast(ACTION_TEMPLATE, id, PendingIntent.FLAG_MUTABLE));
        return views;
    }

    private PendingIntent broadcast(String action, int appWidgetId, int mutability) {
        Intent intent = new Intent(action).setComponent(new ComponentName(context, MailnewsResizableWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id doubles as request code, so each widget gets its own pending intent.
        // FLAG_UPDATE_CURRENT replaces the extras of one already made for that id and action.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | mutability);
    }
}
