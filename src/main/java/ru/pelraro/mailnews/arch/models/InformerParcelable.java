/*
 * Immutable informer payload with a JumUpParcelable block, weather entries and two currency lists,
 * built by Jackson through the generated builder and passed around as a Parcelable. It uses the
 * same jam_up and weather keys as Informer5Parcelable, but it keeps currencies as two flat lists
 * under currency and currency_extra rather than grouped rate objects.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_InformerParcelable.Builder.class)
public abstract class InformerParcelable implements Parcelable {

    @JsonProperty("jam_up") public abstract JumUpParcelable getJumUp();
    @JsonProperty("weather") public abstract List<WeatherParcelable> getWeather();
    @JsonProperty("currency") public abstract List<CurrencyParcelable> getCurrencies();
    @JsonProperty("currency_extra") public abstract List<CurrencyParcelable> getCurrenciesExtra();

    public static Builder builder() {
        return new $AutoValue_InformerParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("jam_up")
        Builder jumUp(JumUpParcelable value);

        @JsonProperty("weather")
        Builder weather(List<WeatherParcelable> value);

        @JsonProperty("currency")
        Builder currencies(List<CurrencyParcelable> value);

        @JsonProperty("currency_extra")
        Builder currenciesExtra(List<CurrencyParcelable> value);

        /**
         * Throws IllegalStateException unless all four keys were set.
         */
        InformerParcelable build();
    }

}
