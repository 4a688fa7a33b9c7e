/*
 * Immutable holder for an informer payload: two currency lists, a jam-up block and a weather list,
 * each read from its JSON key through the generated builder.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_Informer.Builder.class)
public abstract class Informer {

    @Nullable
    @JsonProperty("currency")
    public abstract List<Currency> getCurrencies();

    @Nullable
    @JsonProperty("currency_extra")
    public abstract List<Currency> getCurrenciesExtra();

    @Nullable
    @JsonProperty("jam_up")
    public abstract JumUpParcelable getJumUp();

    @Nullable
    @JsonProperty("weather")
    public abstract List<Weather> getWeather();

    public static Builder builder() {
        return new AutoValue_Informer.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("currency")
        Builder currencies(@Nullable List<Currency> currencies);

        @JsonProperty("currency_extra")
        Builder currenciesExtra(@Nullable List<Currency> currenciesExtra);

        @JsonProperty("jam_up")
        Builder jumUp(@Nullable JumUpParcelable jumUp);

        @JsonProperty("weather")
        Builder weather(@Nullable List<Weather> weather);

        Informer build();

    }

}
