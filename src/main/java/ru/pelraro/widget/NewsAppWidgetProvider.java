/*
 * Runs a home-screen news widget. Each full bind inflates the 1x4 layout, points the previous/next
 * buttons at broadcasts, adds a flipper whose items come from FlipperService, and fills an
 * optional weather block. The flipper's auto-switch layout comes from "pref_widget_autoswitch" and
 * weather visibility from "pref_widget_weather", both in the "news_widget" preferences. Weather is
 * taken from the informer read by UtilsBase when it has entries, and from WidgetDatabaseManager
 * otherwise. onReceive either steps the flipper with a partial update, rebinds every widget, or
 * refreshes only the weather; the rebind paths look up widget ids registered under
 * AppWidget1x4Provider.
 */
package ru.pelraro.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.view.View;
import android.widget.RemoteViews;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider;
import ru.vellavio.mailnews.beans.Weather;
import ru.pelraro.contentapps.engine.MailnewsAnalytics;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.beans.appwidget.Informer;
import ru.pelraro.contentapps.engine.beans.appwidget.InformersWeather;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.util.WeatherIconHelperAppWidget;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.D, tag = "NewsAppWidgetProvider")
public class NewsAppWidgetProvider extends AppWidgetProvider {
    private static final Log log = Log.getLog(NewsAppWidgetProvider.class);
    /**
     * Upper-cased simple class name, "NEWSAPPWIDGETPROVIDER"; Locale.ENGLISH keeps the result the
     * same on devices whose locale changes case rules, such as Turkish dotted and dotless I.
     */
    public static final String tag = NewsAppWidgetProvider.class.getSimpleName().toUpperCase(Locale.ENGLISH);

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        log.d("onAppWidgetOptionsChanged appWidgetId = " + String.valueOf(appWidgetId));
        RemoteViews mRemoteView = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.widget_layout_1x4);
        bindWidgetViews(context, mRemoteView, appWidgetId);

        appWidgetManager.updateAppWidget(appWidgetId, mRemoteView);
        // notifyAppWidgetViewDataChanged makes the host ask the adapter factory for fresh data;
        // updateAppWidget alone would leave the old items in place.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ResourceIds.ViewIds.widget_adapter_flipper);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        log.d("onReceiveIntent " + intent);
        if ("ru.pelraro.widget.action.SWITCH_NEXT".equals(intent.getAction())) {
            // -1 marks a broadcast without a widget id, which is then ignored.
            final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.widget_layout_1x4);
                // A partial update applies only the showNext action and keeps the rest of the
                // widget, including its adapter; a full updateAppWidget with this bare layout
                // would wipe the bound views.
                remoteViews.showNext(ResourceIds.ViewIds.widget_adapter_flipper);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
            }
        } else if ("ru.pelraro.widget.action.SWITCH_PREV".equals(intent.getAction())) {
            final int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            if (appWidgetId != -1) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.widget_layout_1x4);
                remoteViews.showPrevious(ResourceIds.ViewIds.widget_adapter_flipper);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
            }
        } else if ("ru.pelraro.widget.action.UPDATE_SETTINGS".equals(intent.getAction())
                || "ru.pelraro.widget4x2.action.LOADED".equals(intent.getAction())) {
            // Settings changes and the LOADED signal both rebuild every widget, so a new interval
            // or weather preference takes effect at once.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, AppWidget1x4Provider.class);
            log.d("name provider = " + name);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(name);
            for (int appWidgetId : appWidgetIds) {
                RemoteViews view = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.widget_layout_1x4);
                bindWidgetViews(context, view, appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, view);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, ResourceIds.ViewIds.widget_adapter_flipper);
            }

        }else if ("ru.pelraro.widget.action.UPDATE_INFORMER".equals(intent.getAction())){
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName name = new ComponentName(context, AppWidget1x4Provider.class);
            log.d("name provider = " + name);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(name);
            // The informer is read once and shared by all widgets in the loop.
            Informer informer = UtilsBase.readInformer(context, new ObjectMapper());
            for (int appWidgetId : appWidgetIds) {
                RemoteViews view = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.widget_layout_1x4);
                bindWeather(context, view, informer);
                // Only the weather views change here, so a partial update leaves the flipper and
                // its position as they were.
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, view);
            }
        } else {
            // Any other action, including the standard widget broadcasts, goes to the base class,
            // which dispatches to onUpdate, onDeleted and the other callbacks.
            super.onReceive(context, intent);
        }

    }

    /**
     * Wires the buttons, attaches the flipper and its adapter when the interval is supported, and
     * always binds weather last. Callers must then push the views and notify data changes
     * themselves.
     */
    private void bindWidgetViews(Context context, RemoteViews remoteViews, final int appWidgetId) {
        Intent onClickIntent = new Intent(context, AppWidget1x4Provider.class);
        onClickIntent.setAction("ru.pelraro.widget.action.SWITCH_NEXT");
        onClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Putting the intent's own URI in its data makes intents for different widget ids unequal
        // under Intent.filterEquals, which ignores extras. Without it, every widget would share
        // one PendingIntent and FLAG_UPDATE_CURRENT would overwrite the id extra.
        onClickIntent.setData(Uri.parse(onClickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent onClickPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.news_next, onClickPendingIntent);

        onClickIntent = new Intent(context, AppWidget1x4Provider.class);
        onClickIntent.setAction("ru.pelraro.widget.action.SWITCH_PREV");
        onClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        onClickIntent.setData(Uri.parse(onClickIntent.toUri(Intent.URI_INTENT_SCHEME)));
        // Request code 0 is reused, but the action and id encoded in the data keep this
        // PendingIntent separate from the "next" one.
        onClickPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, onClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.news_prev, onClickPendingIntent);


        // RemoteViewsService keeps its factories by intent equality, so the per-widget data below
        // gives each widget its own factory.
        Intent adapterService = new Intent(context, FlipperService.class);
        Bundle extras = new Bundle();
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        adapterService.putExtra("extra_bundle_appwidget", extras);
        adapterService.setData(Uri.parse(adapterService.toUri(Intent.URI_INTENT_SCHEME)));

        SharedPreferences prefs = context.getSharedPreferences("news_widget", Context.MODE_PRIVATE);
        // Defaults to 5, which createFlipperLayout maps to adapter_flipper_5.
        int interval = prefs.getInt("pref_widget_autoswitch", 5);

        final RemoteViews adapterView = createFlipperLayout(context, interval);
        log.d("interval = " + String.valueOf(interval));
        log.d("adapterView = " + adapterView);
        // A null layout means an unsupported interval; the flipper, its adapter and the click
        // template are then left untouched.
        if (adapterView != null) {
            // Clearing the container first stops repeated binds from stacking several flippers
            // inside it.
            remoteViews.removeAllViews(ResourceIds.ViewIds.flipper_place);
            remoteViews.addView(ResourceIds.ViewIds.flipper_place, adapterView);
            remoteViews.setRemoteAdapter(ResourceIds.ViewIds.widget_adapter_flipper, adapterService);


            Intent runMainActivityForUrl = new Intent(context, MainBlocksActivity.class);
            runMainActivityForUrl.setData(Uri.parse(runMainActivityForUrl.toUri(Intent.URI_INTENT_SCHEME)));
            // Item clicks merge their fill-in intents into this template, so each item opens
            // MainBlocksActivity with its own details.
            remoteViews.setPendingIntentTemplate(ResourceIds.ViewIds.widget_adapter_flipper, PendingIntent.getActivity(context.getApplicationContext(), 0, runMainActivityForUrl, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Weather is bound even when no flipper layout was added.
        Informer informer = UtilsBase.readInformer(context, new ObjectMapper());
        bindWeather(context, remoteViews, informer);
    }

    /**
     * Shows or hides the weather block. When shown, it uses only the first weather entry for the
     * icon, the text and the click target, and it hides the block when there is no entry, the
     * first entry is null, no icon resource is found, or the database read throws.
     */
    private void bindWeather(Context context, RemoteViews remoteViews, Informer informer) {
        SharedPreferences prefs = context.getSharedPreferences("news_widget", Context.MODE_PRIVATE);
        boolean showWeather = prefs.getBoolean("pref_widget_weather", true);
        remoteViews.setViewVisibility(ResourceIds.ViewIds.weather_block, showWeather ? View.VISIBLE : View.GONE);
        log.d("weather = " + String.valueOf(showWeather));
        try {
            if (showWeather) {
                List<Weather> weathers = null;
                // Each link of the chain can be null; any null sends the code to the database
                // fallback instead of the informer.
                if (informer != null && informer.getEntity() != null && informer.getEntity().getWeather() != null) {
                    weathers = new ArrayList<Weather>();
                    for (int i = 0; i < informer.getEntity().getWeather().size(); i++) {
                        // Copies every informer entry into a Weather so both sources give the same
                        // list type.
                        weathers.add(new Weather((InformersWeather) informer.getEntity().getWeather().get(i)));
                    }
                } else {
                    // This is the only call in the try that can throw SQLException.
                    weathers = WidgetDatabaseManager.getInstance().getWeather();
                }


                if (weathers != null && !weathers.isEmpty()) {
                    Weather weather = weathers.get(0);
                    if (weather != null) {
                        String weatherUrl = weather.getImage();
                        log.d("weatherUrl = " + weatherUrl);
                        // Appends a degree sign, so a degree of 12 shows as "12°".
                        String text = weather.getDegree() + "\u00b0";
                        log.d("weatherText = " + text);
                        String hockeyAppId = UtilsBase.getHockeyAppId(context);
                        int resId = WeatherIconHelperAppWidget.getInstance().getIconResource(context, weatherUrl, hockeyAppId, false);
                        // -1 is the helper's result when no icon matches the URL, and the whole
                        // block is then hidden rather than shown with text alone.
                        if (resId != -1) {
                            WeakReference<Bitmap> bitmap = new WeakReference<Bitmap>(BitmapFactory.decodeResource(context.getResources(), resId));
                            remoteViews.setImageViewBitmap(ResourceIds.ViewIds.weather_icon, bitmap.get());
                            remoteViews.setTextViewText(ResourceIds.ViewIds.weather_text, text);
                            // The request code is the weather_block view id, passed on by
                            // createWeatherIntent.
                            PendingIntent weatherIntent = createWeatherIntent(context, weather.getUrl(), "ru.pelraro.mailnews.action.RUN_WIDGET_WEATHER", ResourceIds.ViewIds.weather_block);
                            remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.weather_block, weatherIntent);
                        } else {
                            remoteViews.setViewVisibility(ResourceIds.ViewIds.weather_block, View.GONE);
                        }
                    } else {
                        remoteViews.setViewVisibility(ResourceIds.ViewIds.weather_block, View.GONE);
                    }

                } else {
                    remoteViews.setViewVisibility(ResourceIds.ViewIds.weather_block, View.GONE);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            remoteViews.setViewVisibility(ResourceIds.ViewIds.weather_block, View.GONE);
        }
    }

    /**
     * Opens the weather URL in StandAloneWebViewActivity. TaskStackBuilder adds the declared
     * parent activities so Back leads into the app. The URL is also the data, so different URLs
     * give distinct PendingIntents.
     */
    private PendingIntent createWeatherIntent(Context context, String weatherUrl, String action, final int requestCode) {
        Intent intent = new Intent(context, StandAloneWebViewActivity.class);
        intent.setAction(action);
        intent.setData(Uri.parse(weatherUrl));
        intent.putExtra("extra_url", weatherUrl);
        // Tags the launch with widget type "4_2" for the web view activity.
        intent.putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", "4_2");
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addNextIntentWithParentStack(intent);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so a
        // repeated bind with the same URL refreshes it instead of keeping stale values.
        return builder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Defers to the base class only; no per-widget state is cleared here.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The system supplies the ids to refresh. Each widget gets a full bind, an update and a
        // data-change notice, in the same order as the options-changed path.
        log.d("onUpdate appWidgetLength = " + String.valueOf(appWidgetIds.length));
        for (int i = 0; i < appWidgetIds.length; i++) {
            RemoteViews view = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.widget_layout_1x4);
            bindWidgetViews(context, view, appWidgetIds[i]);
            appWidgetManager.updateAppWidget(appWidgetIds[i], view);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], ResourceIds.ViewIds.widget_adapter_flipper);
        }
        // The base call comes after every widget is pushed.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Maps the auto-switch interval to a flipper layout: 0 gives the stopped layout, and 3, 5, 10
     * or 30 give the matching timed layouts. Any other value, for example 7, returns null, and
     * bindWidgetViews then skips the flipper.
     */
    private RemoteViews createFlipperLayout(Context context, int interval) {
        if (interval == 0) {
            return new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.adapter_flipper_stop);
        }

        if (interval == 3) return new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.adapter_flipper_3);

        if (interval == 5) return new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.adapter_flipper_5);

        if (interval == 10) return new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.adapter_flipper_10);

        if (interval == 30)
            return new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.adapter_flipper_30);

        return null;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Sends the widget-on analytics event with type "4_1" and both remaining arguments "off"
        // when the first instance of this provider is placed.
        MailnewsAnalytics.sendWidgetOnEvent(context, "4_1", "off", "off");
    }

    /**
     * onDisabled and onRestored only delegate to the base class.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
