/*
 * Keeps weather and currencies only in memory, each in an ExpiringValue built with the same
 * cacheTtlMillis from WidgetPrefs. Setters store the value and stamp writtenAt with the current
 * time in milliseconds; getters read through ExpiringValue.getValue with the matching property
 * reference.
 */
package app.weather2;

import java.util.List;

import app.currency.CurrencyData;
import app.currency.WeatherData;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.widget7.WidgetPrefs;
import app.expiry.ExpiringValue;

public final class WeatherRepository implements WeatherStorage {

    /**
     * Index 0 refers to the weather property and index 1 to currencies; each getter must pass the
     * matching entry.
     */
    public static final KProperty[] $$delegatedProperties;
    public final ExpiringValue<WeatherData> weatherCache;
    public final ExpiringValue<List<CurrencyData>> currenciesCache;

    static {
        KProperty[] tmp_0 = new KProperty[2];
        tmp_0[0] = new MutablePropertyReference1Impl(WeatherRepository.class, "weather", "getWeather()Lru/pelraro/news/currenciesweather/models/WeatherData;", 0);
        tmp_0[1] = new MutablePropertyReference1Impl(WeatherRepository.class, "currencies", "getCurrencies()Ljava/util/List;", 0);
        $$delegatedProperties = tmp_0;
    }

    @Override
    public void setWeather(WeatherData weather) {
        // The value is set before writtenAt, as two separate field writes.
        this.weatherCache.value = weather;
        this.weatherCache.writtenAt = System.currentTimeMillis();
    }

    @Override
    public void setCurrencies(List<CurrencyData> currencies) {
        this.currenciesCache.value = currencies;
        this.currenciesCache.writtenAt = System.currentTimeMillis();
    }

    @Override
    public List<CurrencyData> getCurrencies2() {
        return this.currenciesCache.getValue($$delegatedProperties[1]);
    }

    @Override
    public WeatherData getWeather2() {
        return this.weatherCache.getValue($$delegatedProperties[0]);
    }

    public WeatherRepository(WidgetPrefs configRepository) {
        this.weatherCache = new ExpiringValue<>(configRepository.cacheTtlMillis);
        this.currenciesCache = new ExpiringValue<>(configRepository.cacheTtlMillis);
    }
}
