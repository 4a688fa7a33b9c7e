/*
 * Describes a city read from JSON. Jackson builds it through the generated builder named in
 * JsonDeserialize, calling the Builder setter whose JsonProperty matches each key such as
 * country_id or state_id, and build() then returns the value.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_CityParcelable.Builder.class)
public abstract class CityParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_CityParcelable.Builder();
    }

    @JsonProperty("country_id")
    public abstract Long getCountryId();

    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("name")
    public abstract String getName();

    @JsonProperty("state_id")
    public abstract Long getStateId();

    /**
     * Setter keys repeat the getter keys, so the same JSON names are used for reading and for the
     * exposed properties.
     */
    public interface Builder {

        @JsonProperty("country_id")
        Builder countryId(Long countryId);

        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("name")
        Builder name(String name);

        @JsonProperty("state_id")
        Builder stateId(Long stateId);

        CityParcelable build();

    }

}
