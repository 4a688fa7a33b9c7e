/*
 * Immutable grouping of currencies into main, secondary and extra lists filled from the matching
 * JSON keys; Informer5 holds a list of these under "rate".
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_Informer5Rate.Builder.class)
public abstract class Informer5Rate {

    /**
     * All three lists are required: build() rejects a response where any key is absent, so an
     * empty group must arrive as an empty array, not be left out.
     */
    @JsonProperty("main")
    public abstract List<Currency> getMain();

    @JsonProperty("secondary")
    public abstract List<Currency> getSecondary();

    @JsonProperty("extra")
    public abstract List<Currency> getExtra();

    public static Builder builder() {
        return new AutoValue_Informer5Rate.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("main")
        Builder main(List<Currency> currencies);

        @JsonProperty("secondary")
        Builder secondary(List<Currency> currencies);

        @JsonProperty("extra")
        Builder extra(List<Currency> currencies);

        Informer5Rate build();
    }
}
