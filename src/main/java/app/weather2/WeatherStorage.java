/*
 * Contract for saving and reading weather data and a currency list; getters may return null when
 * nothing usable is stored.
 */
package app.weather2;

import java.util.List;

import app.currency.CurrencyData;
import app.currency.WeatherData;

public interface WeatherStorage {

    void setWeather(WeatherData weather);

    List<CurrencyData> getCurrencies2();

    void setCurrencies(List<CurrencyData> currencies);

    WeatherData getWeather2();
}
