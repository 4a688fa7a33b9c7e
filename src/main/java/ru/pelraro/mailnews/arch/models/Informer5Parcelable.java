/*
 * Immutable container for one informer response: a JumUpParcelable block under jam_up, a list of
 * rate groups and a list of weather entries, each nested type read with its own Jackson mapping.
 * Jackson fills this object through the generated builder, and build() fails if any of the three
 * keys was absent.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = $AutoValue_Informer5Parcelable.Builder.class)
public abstract class Informer5Parcelable implements Parcelable {

    @JsonProperty("jam_up") public abstract JumUpParcelable getJumUp();
    @JsonProperty("rate") public abstract List<Informer5RateParcelable> getRate();
    @JsonProperty("weather") public abstract List<WeatherParcelable> getWeathers();

    public static Builder builder() {
        return new $AutoValue_Informer5Parcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("jam_up")
        Builder jumUp(JumUpParcelable value);
        @JsonProperty("rate")
        Builder rate(List<Informer5RateParcelable> value);
        @JsonProperty("weather")
        Builder weathers(List<WeatherParcelable> value);

        Informer5Parcelable build();
    }

}
