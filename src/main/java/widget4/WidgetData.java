/*
 * Pairs weather data with a list of currency data as one value object, with equals, hashCode and
 * toString over both fields; either field may be null.
 */
package widget4;

import app.currency.CurrencyData;
import app.currency.WeatherData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WidgetData {
    public final List<CurrencyData> currenciesData;
    public final WeatherData weatherData;

    public WidgetData(WeatherData weatherData, List<CurrencyData> list) {
        this.weatherData = weatherData;
        this.currenciesData = list;
    }

    @Override
    public String toString() {
        StringBuilder builder = a.f_2.a("WidgetData(weatherData=");
        builder.append(this.weatherData);
        builder.append(", currenciesData=");
        return k1.g_2.a(builder, this.currenciesData, ')');
    }

    @Override
    public int hashCode() {
        WeatherData weatherData = this.weatherData;
        // A null field counts as 0: with both null the hash is 0, and with only the list null it
        // is the weather hash times 31.
        int result = (weatherData == null ? 0 : weatherData.hashCode()) * 31;
        List<CurrencyData> list = this.currenciesData;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetData)) {
            return false;
        }
        WidgetData widgetData = (WidgetData) obj;
        // Intrinsics.areEqual is null-safe, so two instances with both fields null are equal,
        // matching hashCode.
        if (!Intrinsics.areEqual(this.weatherData, widgetData.weatherData)) {
            return false;
        }
        return Intrinsics.areEqual(this.currenciesData, widgetData.currenciesData);
    }
}
