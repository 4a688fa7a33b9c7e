/*
 * Holds the jam-up informer for one city: a grade, a trend, a colour and a comment, with an image,
 * a link and a timestamp. Jackson builds it from JSON through the builder named in the annotation,
 * and the value is carried as a Parcelable.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * The builder is AutoParcel_InformersJamUp.JamUpBuilder, not InformersJamUpBuilder, so both the
 * annotation and builder() must name that exact class.
 */
@JsonDeserialize(builder = AutoParcel_InformersJamUp.JamUpBuilder.class)
public abstract class InformersJamUp implements android.os.Parcelable {

    @JsonProperty("city")
    @NonNull
    public abstract String getCity();

    @JsonProperty("city_id")
    public abstract int getCityId();

    @JsonProperty("color")
    @NonNull
    public abstract String getColor();

    @JsonProperty("comment")
    @NonNull
    public abstract String getComment();

    /**
     * Grade and trend arrive as ints, while color stays as the text the JSON gives.
     */
    @JsonProperty("grade")
    public abstract int getGrade();

    @JsonProperty("image")
    @NonNull
    public abstract String getImage();

    /**
     * The time is a long named timestamp here, while the currency and weather types call theirs
     * date.
     */
    @JsonProperty("timestamp")
    public abstract long getTimestamp();

    @JsonProperty("trend")
    public abstract int getTrend();

    @JsonProperty("url")
    @NonNull
    public abstract String getUrl();

    @NonNull
    public static Builder builder() {
        return new AutoParcel_InformersJamUp.JamUpBuilder();
    }

    public interface Builder {

        @JsonProperty("city")
        Builder city(String city);

        @JsonProperty("city_id")
        Builder cityId(int id);

        @JsonProperty("color")
        Builder color(String color);

        @JsonProperty("comment")
        Builder comment(String comment);

        @JsonProperty("grade")
        Builder grade(int grade);

        @JsonProperty("image")
        Builder image(String base64EncodedImageText);

        @JsonProperty("timestamp")
        Builder timestamp(long timestamp);

        @JsonProperty("trend")
        Builder trend(int trend);

        @JsonProperty("url")
        Builder url(String url);

        InformersJamUp build();

    }

}
