/*
 * Holds one weather report, read either from JSON through the annotated AutoValue builder or from
 * a stored WeatherEntity by valueOf. Both paths end in build(). No property is marked nullable to
 * AutoValue, so all 15 properties must be set and non-null: a null from JSON or from the entity
 * fails in the setter, and an absent key fails at build(). The NON_NULL annotations on the getters
 * only affect how Jackson writes an instance out.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.storage.room.entities.WeatherEntity;

@AutoValue
@JsonDeserialize(builder = AutoValue_Weather.Builder.class)
public abstract class Weather {
    /**
     * JsonInclude is not a nullability marker for AutoValue, so this getter is still treated as
     * required and never returns null on a built instance.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("date")
    public abstract Long getDate();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("degree")
    public abstract String getDegree();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("image")
    public abstract String getImage();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("label")
    public abstract String getLabel();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("city")
    public abstract String getCity();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("city_id")
    public abstract Long getCitiesId();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("url")
    public abstract String getUrl();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("description")
    public abstract String getDescription();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("sunrise")
    public abstract String getSunrise();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("sunset")
    public abstract String getSunset();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("photo")
    public abstract String getPhoto();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("humidity")
    public abstract Integer getHumidity();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("pressure")
    public abstract Integer getPressure();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("wind_speed")
    public abstract Integer getWindSpeed();

    /**
     * The wind direction arrives as text under wind_dir and is stored unchanged.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("wind_dir")
    public abstract String getWindDirection();

    /**
     * Copies all 15 fields from the entity one by one, with the entity's getCityId feeding
     * citiesId. A property added to Weather must also be added here, or build() throws for the
     * missing value.
     */
    public static Weather valueOf(WeatherEntity weatherEntity) {
        return Weather.builder()
                .windSpeed(weatherEntity.getWindSpeed())
                .city(weatherEntity.getCity())
                .description(weatherEntity.getDescription())
                .degree(weatherEntity.getDegree())
                .citiesId(weatherEntity.getCityId())
                .photo(weatherEntity.getPhoto())
                .image(weatherEntity.getImage())
                .windDirection(weatherEntity.getWindDirection())
                .humidity(weatherEntity.getHumidity())
                .pressure(weatherEntity.getPressure())
                .sunset(weatherEntity.getSunset())
                .url(weatherEntity.getUrl())
                .date(weatherEntity.getDate())
                .label(weatherEntity.getLabel())
                .sunrise(weatherEntity.getSunrise())
                .build();
    }

    /**
     * Used both by valueOf and directly by callers; Jackson creates the same generated builder
     * when reading JSON.
     */
    public static Builder builder() {
        return new AutoValue_Weather.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("date")
        Builder date(Long date);

        @JsonProperty("degree")
        Builder degree(String degree);

        @JsonProperty("image")
        Builder image(String image);

        @JsonProperty("label")
        Builder label(String label);

        @JsonProperty("city")
        Builder city(String city);

        /**
         * Read from city_id. The builder name citiesId differs from the key, so this annotation is
         * what links them.
         */
        @JsonProperty("city_id")
        Builder citiesId(Long citiesId);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("description")
        Builder description(String description);

        @JsonProperty("sunrise")
        Builder sunrise(String sunrise);

        @JsonProperty("sunset")
        Builder sunset(String sunset);

        @JsonProperty("photo")
        Builder photo(String photo);

        @JsonProperty("humidity")
        Builder humidity(Integer humidity);

        @JsonProperty("pressure")
        Builder pressure(Integer pressure);

        @JsonProperty("wind_speed")
        Builder windSpeed(Integer windSpeed);

        @JsonProperty("wind_dir")
        Builder windDirection(String windDirection);

        /**
         * Throws IllegalStateException listing any property left unset.
         */
        Weather build();
    }
}
