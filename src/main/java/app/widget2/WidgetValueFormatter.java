/*
 * Formats widget values: currency rates through the resolver's decimalFormat, temperatures by
 * appending a degree sign, and weather icon names through the resolver's resolveIconResId with
 * this context. The field named currencyRateFormatter is a WeatherIconResolver that serves both
 * rate formatting and icon lookup.
 */
package app.widget2;

import android.content.Context;

import app.core2.AppUtils;

import app.font.Intrinsics;

import app.weather.WeatherIconResolver;

import java.util.Objects;
import java.util.Set;

import ru.pelraro.mailnews.R;

public final class WidgetValueFormatter {
    public final Context context;
    public final WeatherIconResolver currencyRateFormatter;
    public final int defaultIconRes;
    public final Set<Integer> weatherIconResIds;

    public WidgetValueFormatter(Context context, WeatherIconResolver currencyRateFormatter) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.currencyRateFormatter = currencyRateFormatter;
        this.defaultIconRes = R.drawable.ic_weather_1;
        this.weatherIconResIds = AppUtils.setOf(Integer.valueOf(R.drawable.ic_weather_5), Integer.valueOf(R.drawable.ic_weather_8), Integer.valueOf(R.drawable.ic_weather_10));
    }

    public final String formatRate(float f2) {
        String format = this.currencyRateFormatter.decimalFormat.format(Float.valueOf(f2));
        Intrinsics.checkNotNullExpressionValue(format, "currencyRateFormatter.format(rate)");
        return format;
    }

    public final String formatTemperature(String temperature) {
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Objects.requireNonNull(this.currencyRateFormatter);
        // No rounding or parsing is done: "21" becomes "21°", and a string already ending in a
        // degree sign gets a second one.
        return temperature + "\u00b0";
    }

    public final Integer resolveIconResource(String iconName) {
        Intrinsics.checkNotNullParameter(iconName, "image");
        // Passes the stored context along with the icon name and returns the resolver's Integer as
        // is.
        return this.currencyRateFormatter.resolveIconResId(this.context, iconName);
    }
}
