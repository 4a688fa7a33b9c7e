/*
 * Describes a geographic object with an id and city, region and country names. Jackson builds it
 * from JSON through the named builder class: it matches the keys id, city_name, region_name and
 * country_name to the builder methods and then calls build().
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GeoObject implements: its getters and builder, as AutoValue_GeoObject names them.
@JsonDeserialize(builder = AutoValue_GeoObject.Builder.class)
public abstract class GeoObject {

    /**
     * Returns a fresh, empty builder; the caller must set every required property before build().
     */
    public static Builder builder() {
        return new AutoValue_GeoObject.Builder();
    }

    @JsonProperty("city_name")
    public abstract String getCityName();

    @JsonProperty("country_name")
    public abstract String getCountryName();

    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("region_name")
    public abstract String getRegionName();

    public interface Builder {
        @JsonProperty("city_name")
        Builder cityName(final String cityName);
        @JsonProperty("country_name")
        Builder countryName(final String countryName);
        @JsonProperty("id")
        Builder id(final Long id);
        @JsonProperty("region_name")
        Builder regionName(final String regionName);
        GeoObject build();
    }
}
