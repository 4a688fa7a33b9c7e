/*
 * Immutable block of city-linked fields (city name and id, image, timestamp, comment, trend, url,
 * grade, color), read from JSON through the generated builder and sent through Parcels.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_JumUpParcelable.Builder.class)
public abstract class JumUpParcelable implements Parcelable {

    @JsonProperty("city") public abstract String getCity();
    /**
     * city_id, timestamp, trend and grade are primitives, so unlike the String fields they can
     * never hold null. AutoValue's build() still throws if their keys were never set.
     */
    @JsonProperty("city_id") public abstract long getCitiesId();
    @JsonProperty("image") public abstract String getImage();
    @JsonProperty("timestamp") public abstract long getTimeStamp();
    @JsonProperty("comment") public abstract String getComment();
    @JsonProperty("trend") public abstract int getTrend();
    @JsonProperty("url") public abstract String getUrl();
    @JsonProperty("grade") public abstract int getGrade();
    @JsonProperty("color") public abstract String getColor();

    public static Builder builder() {
        return new $AutoValue_JumUpParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("city")
        Builder city(String value);
        @JsonProperty("city_id")
        Builder citiesId(long value);
        @JsonProperty("image")
        Builder image(String value);
        @JsonProperty("timestamp")
        Builder timeStamp(long value);
        @JsonProperty("comment")
        Builder comment(String value);
        @JsonProperty("trend")
        Builder trend(int value);
        @JsonProperty("url")
        Builder url(String value);
        @JsonProperty("grade")
        Builder grade(int value);
        @JsonProperty("color")
        Builder color(String value);

        /**
         * build() checks all nine properties. A missing key stops the object from being built, and
         * so does a String set to null, because its setter rejects it.
         */
        JumUpParcelable build();
    }

}
