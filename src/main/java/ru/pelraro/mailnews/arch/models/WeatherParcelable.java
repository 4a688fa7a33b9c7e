/*
 * Immutable weather reading for one city, created either by Jackson from JSON or by copying a c
 * object through valueOf; both paths fill the same builder and end in build(). Wind speed,
 * humidity and pressure are primitive ints, while degree, sunrise and sunset are kept as strings
 * exactly as received.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.storage.room.b.c;

@AutoValue
@JsonDeserialize(builder = $AutoValue_WeatherParcelable.Builder.class)
public abstract class WeatherParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_WeatherParcelable.Builder();
    }

    /**
     * Copies fifteen values, one per property, from the accessors b() through p() of the given c
     * into a fresh builder. Setter order does not matter to the builder, so this chain need not
     * follow getter order. A null argument throws NullPointerException at the first accessor call.
     */
    public static WeatherParcelable valueOf(c city) {
        return WeatherParcelable.builder()
                .windSpeed(city.b())
                .city(city.c())
                .description(city.d())
                .degree(city.e())
                .citiesId(city.f())
                .photo(city.g())
                .image(city.h())
                .windDirection(city.i())
                .humidity(city.j())
                .pressure(city.k())
                .sunset(city.l())
                .url(city.m())
                .date(city.n())
                .label(city.o())
                .sunrise(city.p())
                .build();
    }

    /**
     * int, so a JSON object without "wind_speed" leaves the property unset and build() fails
     * rather than defaulting to 0; humidity and pressure behave the same way.
     */
    @JsonProperty("wind_speed")
    public abstract int getWindSpeed();

    @JsonProperty("city")
    public abstract String getCity();

    @JsonProperty("description")
    public abstract String getDescription();

    @JsonProperty("degree")
    public abstract String getDegree();

    /**
     * The key "city_id" maps to the accessor named getCitiesId; the JSON key governs
     * deserialisation, not the method name.
     */
    @JsonProperty("city_id")
    public abstract long getCitiesId();

    @JsonProperty("photo")
    public abstract String getPhoto();

    @JsonProperty("image")
    public abstract String getImage();

    @JsonProperty("wind_dir")
    public abstract String getWindDirection();

    @JsonProperty("humidity")
    public abstract int getHumidity();

    @JsonProperty("pressure")
    public abstract int getPressure();

    @JsonProperty("sunset")
    public abstract String getSunset();

    @JsonProperty("sunrise")
    public abstract String getSunrise();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("date")
    public abstract long getDate();

    @JsonProperty("label")
    public abstract String getLabel();

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("wind_speed")
        Builder windSpeed(int value);

        @JsonProperty("city")
        Builder city(String value);

        @JsonProperty("description")
        Builder description(String value);

        @JsonProperty("degree")
        Builder degree(String value);

        @JsonProperty("city_id")
        Builder citiesId(long value);

        @JsonProperty("photo")
        Builder photo(String value);

        @JsonProperty("image")
        Builder image(String value);

        @JsonProperty("wind_dir")
        Builder windDirection(String value);

        @JsonProperty("humidity")
        Builder humidity(int value);

        @JsonProperty("pressure")
        Builder pressure(int value);

        @JsonProperty("sunset")
        Builder sunset(String value);

        @JsonProperty("sunrise")
        Builder sunrise(String value);

        @JsonProperty("url")
        Builder url(String value);

        @JsonProperty("date")
        Builder date(long value);

        @JsonProperty("label")
        Builder label(String value);

        WeatherParcelable build();

    }

}
