/*
 * Immutable record for one video news item, which Jackson fills from a JSON object through the
 * builder. Jackson calls the setter whose @JsonProperty names each key, then finishes with
 * build(). Getters and setters name the same keys, so a renamed key must change in both places. It
 * implements Parcelable, so it can be written to an Android Parcel.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_VideosNewsParcelable.Builder.class)
public abstract class VideosNewsParcelable implements Parcelable {

    public static VideosNewsParcelable.Builder builder() {
        return new $AutoValue_VideosNewsParcelable.Builder();
    }

    @JsonProperty("date")
    public abstract Long getDate();

    /**
     * Separate key "date_created", distinct from "date"; both are required properties, so the JSON
     * needs both keys.
     */
    @JsonProperty("date_created")
    public abstract Long getDateCreated();

    @JsonProperty("description")
    public abstract String getDescription();

    @JsonProperty("flash")
    public abstract String getFlash();

    @JsonProperty("hls")
    public abstract String getHls();

    @JsonProperty("id")
    public abstract Long getId();

    /**
     * Four image variants keyed "image_A" to "image_D" with an uppercase suffix, plus
     * "image_full"; Jackson matches keys case-sensitively by default, so "image_a" would not
     * match.
     */
    @JsonProperty("image_A")
    public abstract String getImageA();

    @JsonProperty("image_B")
    public abstract String getImageB();

    @JsonProperty("image_C")
    public abstract String getImageC();

    @JsonProperty("image_D")
    public abstract String getImageD();

    @JsonProperty("image_full")
    public abstract String getImageFull();

    /**
     * The key is the singular "rubric_id" while the accessor says Rubrics; the JSON key decides
     * the mapping, not the method name.
     */
    @JsonProperty("rubric_id")
    public abstract Long getRubricsId();

    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @JsonProperty("source")
    public abstract String getSource();

    /**
     * Unlike the snake_case keys, "sourceUrl" and "videoUrl" are camelCase and must appear in the
     * JSON exactly as annotated.
     */
    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("url")
    public abstract String getUrl();

    @JsonProperty("videoUrl")
    public abstract String getVideoUrl();

    /**
     * No property is marked nullable, so under AutoValue's rules a setter given null throws
     * NullPointerException, and build() throws IllegalStateException if any key was never set.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("date")
        VideosNewsParcelable.Builder date(Long value);

        @JsonProperty("date_created")
        VideosNewsParcelable.Builder dateCreated(Long value);

        @JsonProperty("description")
        VideosNewsParcelable.Builder description(String value);

        @JsonProperty("flash")
        VideosNewsParcelable.Builder flash(String value);

        @JsonProperty("hls")
        VideosNewsParcelable.Builder hls(String value);

        @JsonProperty("id")
        VideosNewsParcelable.Builder id(Long value);

        @JsonProperty("image_A")
        VideosNewsParcelable.Builder imageA(String value);

        @JsonProperty("image_B")
        VideosNewsParcelable.Builder imageB(String value);

        @JsonProperty("image_C")
        VideosNewsParcelable.Builder imageC(String value);

        @JsonProperty("image_D")
        VideosNewsParcelable.Builder imageD(String value);

        @JsonProperty("image_full")
        VideosNewsParcelable.Builder imageFull(String value);

        @JsonProperty("rubric_id")
        VideosNewsParcelable.Builder rubricsId(Long value);

        @JsonProperty("rubric_title")
        VideosNewsParcelable.Builder rubricsTitle(String value);

        @JsonProperty("source")
        VideosNewsParcelable.Builder source(String value);

        @JsonProperty("sourceUrl")
        VideosNewsParcelable.Builder sourceUrl(String value);

        @JsonProperty("title")
        VideosNewsParcelable.Builder title(String value);

        @JsonProperty("url")
        VideosNewsParcelable.Builder url(String value);

        @JsonProperty("videoUrl")
        VideosNewsParcelable.Builder videoUrl(String value);

        VideosNewsParcelable build();

    }

}
