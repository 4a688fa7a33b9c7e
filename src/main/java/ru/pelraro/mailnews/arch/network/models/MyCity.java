/*
 * Holds a city record with a name, an id and the ids of its country and state, all optional.
 * Jackson builds it through the AutoValue builder, and builder() allows creating it in code. Since
 * nothing is required, build() always succeeds, and absent ids read as null rather than 0.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_MyCity.Builder.class)
public abstract class MyCity {

    @JsonProperty("name")
    @Nullable
    public abstract String getName();

    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("country_id")
    @Nullable
    public abstract Long getCountryId();

    @JsonProperty("state_id")
    @Nullable
    public abstract Long getStateId();

    public static Builder builder() {
        return new AutoValue_MyCity.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("name")
        Builder name(@Nullable String name);

        /**
         * The parameter is named regionId, but the setter fills the "id" property that getId()
         * returns.
         */
        @JsonProperty("id")
        Builder id(@Nullable Long regionId);

        @JsonProperty("country_id")
        Builder countryId(@Nullable Long countryId);

        @JsonProperty("state_id")
        Builder stateId(@Nullable Long stateId);

        MyCity build();
    }

}
