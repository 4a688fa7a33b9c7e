/*
 * Immutable payload with a weather list, a list of Informer5Rate currency groups and a jam-up
 * block, which Jackson fills through the generated builder.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_Informer5.Builder.class)
public abstract class Informer5 {

    @JsonProperty("weather")
    public abstract List<Weather> getWeathers();

    @JsonProperty("rate")
    public abstract List<Informer5Rate> getRate();

    @JsonProperty("jam_up")
    public abstract JumUpParcelable getJumUp();

    public static Builder builder() {
        return new AutoValue_Informer5.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("weather")
        Builder weathers(List<Weather> weathers);

        @JsonProperty("rate")
        Builder rate(List<Informer5Rate> rates);

        @JsonProperty("jam_up")
        Builder jumUp(JumUpParcelable jumUp);

        Informer5 build();
    }
}
