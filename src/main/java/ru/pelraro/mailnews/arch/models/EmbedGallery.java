/*
 * Gallery record built by Jackson through the generated builder, with an id, a photo count and a
 * list of EmbedGalleryItem entries read from the photos array. Every property is @Nullable, so
 * missing keys leave nulls, and NON_NULL drops those nulls again on serialization.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_EmbedGallery.Builder.class)
public abstract class EmbedGallery {
    public static Builder builder() {
        return new AutoValue_EmbedGallery.Builder();
    }

    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("photo_count")
    @Nullable
    public abstract Integer getPhotoCount();

    /**
     * Nothing here ties this list's size to photo_count; the two are read independently.
     */
    @JsonProperty("photos")
    @Nullable
    public abstract List<EmbedGalleryItem> getPhotos();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(@Nullable Long value);

        @JsonProperty("photo_count")
        Builder photoCount(@Nullable Integer value);

        @JsonProperty("photos")
        Builder photos(@Nullable List<EmbedGalleryItem> value);

        EmbedGallery build();
    }
}
