/*
 * Holds one video item read from JSON, with keys such as image_A, date_created and rubric_id bound
 * to both the getters and the builder setters. Every property and every builder parameter carries
 * @Nullable, so AutoValue's build() never rejects a missing key: an absent field simply stays
 * null, and callers must null-check each getter. The class-level NON_NULL rule makes Jackson leave
 * null properties out when writing an instance back to JSON.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_VideoNews.Builder.class)
public abstract class VideoNews {
    /**
     * Even the numeric fields are boxed so they can be null. Unboxing getId() or getDate()
     * straight into a long throws when the key was absent.
     */
    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("title")
    @Nullable
    public abstract String getTitle();

    @JsonProperty("description")
    @Nullable
    public abstract String getDescription();

    @JsonProperty("source")
    @Nullable
    public abstract String getSource();

    @JsonProperty("sourceUrl")
    @Nullable
    public abstract String getSourceUrl();

    @JsonProperty("image_A")
    @Nullable
    public abstract String getImageA();

    @JsonProperty("image_B")
    @Nullable
    public abstract String getImageB();

    @JsonProperty("image_C")
    @Nullable
    public abstract String getImageC();

    @JsonProperty("image_D")
    @Nullable
    public abstract String getImageD();

    @JsonProperty("image_full")
    @Nullable
    public abstract String getImageFull();

    @JsonProperty("flash")
    @Nullable
    public abstract String getFlash();

    @JsonProperty("hls")
    @Nullable
    public abstract String getHls();

    @JsonProperty("date")
    @Nullable
    public abstract Long getDate();

    /**
     * Read from its own key, independently of date; filling one never fills the other.
     */
    @JsonProperty("date_created")
    @Nullable
    public abstract Long getDateCreated();

    @JsonProperty("rubric_id")
    @Nullable
    public abstract Long getRubricsId();

    @JsonProperty("rubric_title")
    @Nullable
    public abstract String getRubricsTitle();

    @JsonProperty("url")
    @Nullable
    public abstract String getUrl();

    /**
     * videoUrl and url come from separate keys, and each is kept as the string it arrived as.
     */
    @JsonProperty("videoUrl")
    @Nullable
    public abstract String getVideoUrl();

    /**
     * Gives an empty builder on which any subset of setters may be called, since no property is
     * required.
     */
    public static Builder builder() {
        return new AutoValue_VideoNews.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(@Nullable Long id);

        @JsonProperty("title")
        Builder title(@Nullable String title);

        @JsonProperty("description")
        Builder description(@Nullable String description);

        @JsonProperty("source")
        Builder source(@Nullable String source);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(@Nullable String sourceUrl);

        @JsonProperty("image_A")
        Builder imageA(@Nullable String imageA);

        @JsonProperty("image_B")
        Builder imageB(@Nullable String imageB);

        @JsonProperty("image_C")
        Builder imageC(@Nullable String imageC);

        @JsonProperty("image_D")
        Builder imageD(@Nullable String imageD);

        @JsonProperty("image_full")
        Builder imageFull(@Nullable String imageFull);

        @JsonProperty("flash")
        Builder flash(@Nullable String flash);

        @JsonProperty("hls")
        Builder hls(@Nullable String hls);

        @JsonProperty("date")
        Builder date(@Nullable Long date);

        @JsonProperty("date_created")
        Builder dateCreated(@Nullable Long dateCreated);

        @JsonProperty("rubric_id")
        Builder rubricsId(@Nullable Long rubricsId);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(@Nullable String rubricsTitle);

        @JsonProperty("url")
        Builder url(@Nullable String url);

        @JsonProperty("videoUrl")
        Builder videoUrl(@Nullable String videoUrl);

        /**
         * With nothing required, this returns an instance even when no setter was called, and
         * every getter then returns null.
         */
        VideoNews build();
    }
}
