/*
 * Holds one weather entry of the informer for a city and date: degree text, a description and
 * label, humidity, pressure, wind direction and speed, sunrise and sunset, an image, a photo and a
 * link. Jackson builds it from JSON through the WeatherBuilder named in the annotation, and the
 * value travels as a Parcelable. InformersEntity keeps these entries in a list.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoParcel_InformersWeather.WeatherBuilder.class)
public abstract class InformersWeather implements android.os.Parcelable {

    @JsonProperty("city")
    @NonNull
    public abstract String getCity();

    @JsonProperty("city_id")
    public abstract int getCityId();

    @JsonProperty("date")
    public abstract long getDate();

    /**
     * degree is text rather than a number, so it is shown as given and must be parsed before any
     * numeric comparison.
     */
    @JsonProperty("degree")
    @NonNull
    public abstract String getDegree();

    @JsonProperty("description")
    @NonNull
    public abstract String getDescription();

    /**
     * Humidity, pressure and wind speed are ints, so any fractional part in the source cannot be
     * kept.
     */
    @JsonProperty("humidity")
    public abstract int getHumidity();

    /**
     * image and photo are separate keys, and both are declared non-null.
     */
    @JsonProperty("image")
    @NonNull
    public abstract String getImage();

    @JsonProperty("label")
    @NonNull
    public abstract String getLabel();

    @JsonProperty("photo")
    @NonNull
    public abstract String getPhoto();

    @JsonProperty("pressure")
    public abstract int getPressure();

    /**
     * Sunrise and sunset are kept as strings rather than times, so their format is whatever the
     * JSON provides.
     */
    @JsonProperty("sunrise")
    @NonNull
    public abstract String getSunrise();

    @JsonProperty("sunset")
    @NonNull
    public abstract String getSunset();

    @JsonProperty("url")
    @NonNull
    public abstract String getUrl();

    @JsonProperty("wind_dir")
    @NonNull
    public abstract String getWindDir();

    @JsonProperty("wind_speed")
    public abstract int getWindSpeed();

    @NonNull
    public static Builder builder() {
        return new AutoParcel_InformersWeather.WeatherBuilder();
    }

    public interface Builder {

        @JsonProperty("city")
        Builder city(String city);

        @JsonProperty("city_id")
        Builder cityId(int id);

        @JsonProperty("date")
        Builder date(long date);

        @JsonProperty("degree")
        Builder degree(String degree);

        @JsonProperty("description")
        Builder description(String description);

        @JsonProperty("humidity")
        Builder humidity(int humidity);

        @JsonProperty("image")
        Builder image(String base64EncodedImageText);

        @JsonProperty("label")
        Builder label(String label);

        @JsonProperty("photo")
        Builder photo(String photo);

        @JsonProperty("pressure")
        Builder pressure(int pressure);

        @JsonProperty("sunrise")
        Builder sunrise(String sunrise);

        @JsonProperty("sunset")
        Builder sunset(String sunset);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("wind_dir")
        Builder windDir(String windDir);

        @JsonProperty("wind_speed")
        Builder windSpeed(int windSpeed);

        InformersWeather build();

    }

}
