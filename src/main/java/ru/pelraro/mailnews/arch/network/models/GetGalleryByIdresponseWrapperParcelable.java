/*
 * Holds one gallery read from JSON: its text fields, date, rubric, image variants, URL, photo list
 * with its count, and hot news. Jackson builds it through the AutoValue builder named in
 * JsonDeserialize, sending each JSON key to the builder setter with the same JsonProperty name,
 * and build() then returns the immutable value. Every property is nullable, so any key may be
 * absent or null without making build() fail.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleryPhotoParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

/**
 * AutoValue generates the concrete subclass with fields, equals, hashCode and toString from the
 * abstract getters; no Parcelable method is declared here, so the generated code has to supply
 * them.
 */
@AutoValue
@JsonDeserialize(builder = $AutoValue_GetGalleryByIdresponseWrapperParcelable.Builder.class)
public abstract class GetGalleryByIdresponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("id")
    public abstract Long getId();

    @Nullable
    @JsonProperty("title")
    public abstract String getTitle();

    @Nullable
    @JsonProperty("text")
    public abstract String getText();

    @Nullable
    @JsonProperty("description")
    public abstract String getDescription();

    /**
     * Boxed Long rather than long, so a missing date leaves null instead of making build() throw,
     * as it would for an unset primitive.
     */
    @Nullable
    @JsonProperty("date")
    public abstract Long getDate();

    @Nullable
    @JsonProperty("rubric_id")
    public abstract Long getRubricsId();

    @Nullable
    @JsonProperty("rubric_title")
    public abstract String getRubricsTitle();

    @Nullable
    @JsonProperty("image_full")
    public abstract String getImageFull();

    @Nullable
    @JsonProperty("image_A")
    public abstract String getImageA();

    @Nullable
    @JsonProperty("image_B")
    public abstract String getImageB();

    @Nullable
    @JsonProperty("image_C")
    public abstract String getImageC();

    @Nullable
    @JsonProperty("image_D")
    public abstract String getImageD();

    @Nullable
    @JsonProperty("url")
    public abstract String getUrl();

    @Nullable
    @JsonProperty("photo_list")
    public abstract List<GalleryPhotoParcelable> getPhotos();

    /**
     * Read from its own key and not computed from the list, so it need not equal the size of
     * getPhotos().
     */
    @Nullable
    @JsonProperty("photo_count")
    public abstract Integer getPhotosCount();

    @Nullable
    @JsonProperty("hot_news")
    public abstract List<RubricsPagesNewsParcelable> getHotNews();

    /**
     * Returns a fresh builder for making the value in code; every property starts unset, which for
     * these nullable properties means null.
     */
    public static Builder builder() {
        return new $AutoValue_GetGalleryByIdresponseWrapperParcelable.Builder();
    }

    /**
     * Each setter name is its getter name without the get prefix (getRubricsId pairs with
     * rubricsId); AutoValue rejects a builder whose setters do not line up with the properties.
     */
    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        Builder id(Long val);

        @JsonProperty("title")
        Builder title(String val);

        @JsonProperty("text")
        Builder text(String val);

        @JsonProperty("description")
        Builder description(String val);

        @JsonProperty("date")
        Builder date(Long val);

        @JsonProperty("rubric_id")
        Builder rubricsId(Long val);

        @JsonProperty("rubric_title")
        Builder rubricsTitle(String val);

        @JsonProperty("image_full")
        Builder imageFull(String val);

        @JsonProperty("image_A")
        Builder imageA(String val);

        @JsonProperty("image_B")
        Builder imageB(String val);

        @JsonProperty("image_C")
        Builder imageC(String val);

        @JsonProperty("image_D")
        Builder imageD(String val);

        @JsonProperty("url")
        Builder url(String val);

        @JsonProperty("photo_list")
        Builder photos(List<GalleryPhotoParcelable> val);

        @JsonProperty("photo_count")
        Builder photosCount(Integer val);

        @JsonProperty("hot_news")
        Builder hotNews(List<RubricsPagesNewsParcelable> val);

        GetGalleryByIdresponseWrapperParcelable build();
    }
}
