package app.widget7;

import app.currency.CurrencyData;
import app.currency.WeatherData;
import app.informers.InformersApi;
import app.suggest.data.SuggestCaches;
import app.suggest.data.SuggestConfig;

import java.util.List;

import search.SearchUrlBuilder;

import widget4.WidgetData;

/**
 * The search widget's data: the suggest settings, the informer requests, the weather and currency
 * caches and the search URLs.
 */
public final class SearchRepository {
    public final SuggestConfig config;
    public final InformersApi dataSource;
    public final SuggestCaches cache;
    public final SearchUrlBuilder searchUrlBuilder;

    public SearchRepository(SuggestConfig config, InformersApi dataSource, SuggestCaches cache, SearchUrlBuilder searchUrlBuilder) {
        this.config = config;
        this.dataSource = dataSource;
        this.cache = cache;
        this.searchUrlBuilder = searchUrlBuilder;
    }

    /** What the widgets show now: the weather and currencies held in memory, else those saved on disk. */
    public final WidgetData widgetData() {
        WeatherData weather = cache.runtimeCache.getWeather2();
        if (weather == null) {
            weather = cache.diskCache.getWeather2();
        }
        List<CurrencyData> currencies = cache.runtimeCache.getCurrencies2();
        if (currencies == null) {
            currencies = cache.diskCache.getCurrencies2();
        }
        return new WidgetData(weather, currencies);
    }
}
