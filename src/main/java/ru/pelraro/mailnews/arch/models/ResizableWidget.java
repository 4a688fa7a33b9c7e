/*
 * Immutable state for one widget: its app widget id, a dark flag, weather and currency flags, an
 * opacity, and the weather list plus the main, secondary and extra currency lists.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ResizableWidget {

    public abstract int getAppWidgetId();

    public abstract Boolean getDark();

    public abstract Boolean getWeather();

    public abstract Boolean getCurrency();

    public abstract Float getOpacity();

    public abstract List<Weather> getWeathers();

    public abstract List<Currency> getRateMain();

    public abstract List<Currency> getRateSecondary();

    public abstract List<Currency> getRateExtra();

    public static Builder builder() {
        return new AutoValue_ResizableWidget.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        Builder appWidgetId(int id);

        Builder dark(Boolean dark);

        Builder weather(Boolean weather);

        Builder currency(Boolean currency);

        Builder opacity(Float opacity);

        Builder weathers(List<Weather> weathers);

        Builder rateMain(List<Currency> currencies);

        Builder rateSecondary(List<Currency> currencies);

        Builder rateExtra(List<Currency> currencies);

        ResizableWidget build();

    }

}
