package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.models.AppWidgetType;
import ru.pelraro.mailnews.arch.models.ResizableWidget;
import ru.pelraro.mailnews.arch.models.Weather;
import ru.pelraro.mailnews.arch.utils.WeatherIconHelperAppWidget;
import ru.pelraro.widget.FlipperService;

/**
 * Draws the 4x1 news widgets (AppWidgetType.SMALL): one news at a time in the flipper, from
 * FlipperService, and the first weather's icon and degrees when the widget shows
 * weather. A tap on a news goes to the provider its type names as the TEMPLATE broadcast.
 */
public class WidgetUpdater extends AppWidgetUpdater {
    private final Context context;
    private final String packageName;

    public WidgetUpdater(Context context, AppWidgetManager appWidgetManager, String packageName) {
        super(context, appWidgetManager, packageName);
        this.context = context.getApplicationContext();
        this.packageName = packageName;
    }

    @Override
    RemoteViews render(ResizableWidget widget) {
        int id = widget.getAppWidgetId();
        RemoteViews views = new RemoteViews(packageName, R.layout.widget_layout_1x4);
        views.setViewVisibility(R.id.app_widget_weather_block_container, widget.getWeather() ? View.VISIBLE : View.GONE);
        if (widget.getWeather() && !widget.getWeathers().isEmpty()) {
            Weather weather = widget.getWeathers().get(0);
            int icon = WeatherIconHelperAppWidget.getInstance().getIconResource(weather.getImage(), true);
            views.setImageViewResource(R.id.weather_icon, icon > 0 ? icon : R.drawable.appwidget1);
            views.setTextViewText(R.id.weather_text, weather.getDegree());
        }
        Intent adapter = new Intent(context, FlipperService.class).putExtra(EXTRA_ID, id);
        // one list adapter a widget: the data makes the intents differ
        adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.widget_adapter_flipper, adapter);
        Intent template = new Intent(ACTION_TEMPLATE)
                .setComponent(new ComponentName(context.getPackageName(), AppWidgetRefresher.provider(AppWidgetType.SMALL)))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        views.setPendingIntentTemplate(R.id.widget_adapter_flipper, PendingIntent.getBroadcast(context, id, template,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        return views;
    }
}
