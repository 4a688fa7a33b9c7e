package ru.pelraro.mailnews.arch.repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.AppWidget;
import ru.pelraro.mailnews.arch.models.Currency;
import ru.pelraro.mailnews.arch.models.Informer5;
import ru.pelraro.mailnews.arch.models.Informer5Rate;
import ru.pelraro.mailnews.arch.models.ResizableWidget;
import ru.pelraro.mailnews.arch.models.Weather;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * A widget's data: its settings as its settings screen saved them and, unless only cached data is
 * asked for, the informer's weather and rates fetched from the network (none are cached for widgets,
 * so a cached-only load has none). Runs on the caller's thread.
 */
public class AppWidgetLoader {
    private final Repository network;
    private final SharedPreferencesService preferences;
    private final DatabaseService database;

    public AppWidgetLoader(Repository network, SharedPreferencesService preferences, DatabaseService database) {
        this.network = network;
        this.preferences = preferences;
        this.database = database;
    }

    public ResizableWidget load(AppWidget appWidget) throws IOException {
        int id = appWidget.getId();
        List<Weather> weathers = new ArrayList<>();
        List<Currency> main = new ArrayList<>();
        List<Currency> secondary = new ArrayList<>();
        List<Currency> extra = new ArrayList<>();
        if (!appWidget.getCachedOnly()) {
            Informer5 informer = network.fetchInformer().getInformer();
            weathers = informer.getWeathers();
            Informer5Rate rate = informer.getRate().get(0);
            main = rate.getMain();
            secondary = rate.getSecondary();
            extra = rate.getExtra();
        }
        return ResizableWidget.builder()
                .appWidgetId(id)
                .dark(preferences.isAppWidgetDarkMode(id))
                .weather(preferences.isAppWidgetWeatherEnabled(id))
                .currency(preferences.isAppWidgetRatesEnabled(id))
                .opacity(preferences.getAppWidgetOpacity(id))
                .weathers(weathers)
                .rateMain(main)
                .rateSecondary(secondary)
                .rateExtra(extra)
                .build();
    }
}
