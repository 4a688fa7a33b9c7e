/*
 * Immutable state for a resizable widget: three visibility flags, weather and currency lists, a
 * text scale and a size. It is written through a builder and passed between components as a
 * Parcelable. AutoValue generates the value class and its Parcelable code from the abstract
 * getters.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.CurrencyParcelable;
import ru.pelraro.mailnews.arch.models.WeatherParcelable;

@AutoValue
public abstract class ResizableWidgetViewModelParcelable implements Parcelable {
    @Nullable
    public abstract Boolean isWeatherVisible();

    @Nullable
    public abstract Boolean isCurrencyVisible();

    @Nullable
    public abstract Boolean isNewsVisible();

    @Nullable
    public abstract List<WeatherParcelable> getWeatherForecasts();

    @Nullable
    public abstract List<CurrencyParcelable> getCurrencies();

    @Nullable
    public abstract List<CurrencyParcelable> getCurrencyRates();

    @Nullable
    public abstract List<CurrencyParcelable> getCurrencyTrends();

    @Nullable
    public abstract Float getTextScale();

    /**
     * This is the only primitive property, so build() fails when setSize was never called. Every
     * other property may be left unset and then reads back null.
     */
    public abstract int getSize();

    /**
     * The builder lives in the generated $AutoValue_ class. Start each instance here and call
     * build() after all the setters you need have run.
     */
    public static Builder builder() {
        return new $AutoValue_ResizableWidgetViewModelParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        Builder setCurrencyVisible(@Nullable Boolean visible);

        Builder setNewsVisible(@Nullable Boolean visible);

        Builder setWeatherVisible(@Nullable Boolean visible);

        Builder setWeatherForecasts(@Nullable List<WeatherParcelable> forecasts);

        Builder setCurrencies(@Nullable List<CurrencyParcelable> currencies);

        Builder setCurrencyRates(@Nullable List<CurrencyParcelable> currencyRates);

        Builder setCurrencyTrends(@Nullable List<CurrencyParcelable> currencyTrends);

        Builder setTextScale(@Nullable Float scale);

        Builder setSize(int size);

        ResizableWidgetViewModelParcelable build();

    }

}
