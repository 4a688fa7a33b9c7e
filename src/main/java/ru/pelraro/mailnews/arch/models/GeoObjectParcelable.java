/*
 * Immutable city, region and country record, read from JSON through the generated builder and
 * carried in Parcels, plus three preset instances built when the class loads. The presets go
 * through the same builder, so each must set all four properties with non-null values or class
 * initialisation fails.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.utils.Constants;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GeoObjectParcelable.Builder.class)
public abstract class GeoObjectParcelable implements Parcelable {

    @JsonProperty("id") public abstract Long getId();
    @JsonProperty("city_name") public abstract String getCityName();
    @JsonProperty("region_name") public abstract String getRegionName();
    @JsonProperty("country_name") public abstract String getCountryName();

    /**
     * The preset city name is "Мой регион" with empty region and country. Its id is Constants.c as
     * given, while the two presets below unwrap their Constants fields with longValue().
     */
    public static final GeoObjectParcelable CANCELED = GeoObjectParcelable.builder()
            .cityName("Мой регион").countryName("").id(Constants.c).regionName("").build();
    public static final GeoObjectParcelable DISABLED_LOCATING = GeoObjectParcelable.builder()
            .cityName("").countryName("").id(Constants.a.longValue()).regionName("").build();
    /**
     * Preset with Москва as the city. The presets are shared static instances of an immutable
     * type, so reusing them in several places cannot change them, and AutoValue's equals compares
     * them with other instances by value.
     */
    public static final GeoObjectParcelable DEFAULT_CITY = GeoObjectParcelable.builder()
            .cityName("Москва").countryName("").id(Constants.b.longValue()).regionName("").build();

    public static Builder builder() {
        return new $AutoValue_GeoObjectParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long value);

        @JsonProperty("city_name")
        Builder cityName(String value);

        @JsonProperty("region_name")
        Builder regionName(String value);

        @JsonProperty("country_name")
        Builder countryName(String value);

        GeoObjectParcelable build();
    }

}
