/*
 * Holds an embedded gallery read from JSON: its id, the photo count and the list of
 * EmbedGalleryItemParcelable photos, each of which Jackson builds with that class's own builder.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = $AutoValue_EmbedGalleryParcelable.Builder.class)
public abstract class EmbedGalleryParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_EmbedGalleryParcelable.Builder();
    }

    @JsonProperty("id")
    public abstract Long getId();

    /**
     * Taken from photo_count as sent; nothing here checks it against the size of the photos list.
     */
    @JsonProperty("photo_count")
    public abstract Integer getPhotoCount();

    @JsonProperty("photos")
    public abstract List<EmbedGalleryItemParcelable> getPhotos();

    public interface Builder {

        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("photo_count")
        Builder photoCount(Integer photoCount);

        @JsonProperty("photos")
        Builder photos(List<EmbedGalleryItemParcelable> photos);

        EmbedGalleryParcelable build();

    }
}
