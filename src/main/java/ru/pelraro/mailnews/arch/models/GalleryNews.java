/*
 * Gallery news item deserialized through the generated builder from JSON carrying a date, a
 * description, an id, four lettered image keys plus a full image, an order, a photo count, a
 * rubric id and title, a title and a url. Every property is @Nullable, so a response may omit any
 * key and the getter then returns null. Callers must null-check the Long and Integer values before
 * unboxing them.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_GalleryNews.Builder.class)
public abstract class GalleryNews {
    public static Builder builder() {
        return new AutoValue_GalleryNews.Builder();
    }

    /**
     * Kept as a boxed Long so that an absent date stays null rather than becoming zero.
     */
    @JsonProperty("date")
    @Nullable
    public abstract Long getDate();

    @JsonProperty("description")
    @Nullable
    public abstract String getDescription();

    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    /**
     * The four image keys differ only by their letter suffix. Each maps one-to-one to its own
     * getter and setter, so adding a variant needs both.
     */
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

    /**
     * order and photo_count are boxed Integers, and nothing here checks their range.
     */
    @JsonProperty("order")
    @Nullable
    public abstract Integer getOrder();

    @JsonProperty("photo_count")
    @Nullable
    public abstract Integer getPhotoCount();

    @JsonProperty("rubric_id")
    @Nullable
    public abstract Long getRubricsId();

    @JsonProperty("rubric_title")
    @Nullable
    public abstract String getRubricsTitle();

    @JsonProperty("title")
    @Nullable
    public abstract String getTitle();

    @JsonProperty("url")
    @Nullable
    public abstract String getUrl();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("date")
        Builder date(@Nullable Long value);

        @JsonProperty("description")
        Builder description(@Nullable String value);

        @JsonProperty("id")
        Builder id(@Nullable Long value);

        @JsonProperty("image_A")
        Builder imageA(@Nullable String value);

        @JsonProperty("image_B")
        Builder imageB(@Nullable String value);

        @JsonProperty("image_C")
        Builder imageC(@Nullable String value);

        @JsonProperty("image_D")
        Builder imageD(@Nullable String value);

        @JsonProperty("image_full")
        Builder imageFull(@Nullable String value);

        @JsonProperty("order")
        Builder order(@Nullable Integer value);

        @JsonProperty("photo_count")
        Builder photoCount(@Nullable Integer value);

        @JsonProperty("rubric_id")
        Builder rubricsId(@Nullable Long value);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(@Nullable String value);

        @JsonProperty("title")
        Builder title(@Nullable String value);

        @JsonProperty("url")
        Builder url(@Nullable String value);

        GalleryNews build();
    }
}
