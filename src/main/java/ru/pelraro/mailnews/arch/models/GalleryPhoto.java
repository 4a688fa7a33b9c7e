/*
 * Photo record deserialized through the generated builder, with a description, an id, three image
 * strings, a source and a source url. None of its properties is @Nullable, so JSON that lacks any
 * key, or holds null for one, makes the builder fail rather than yield a partial photo.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_GalleryPhoto.Builder.class)
public abstract class GalleryPhoto {
    public static Builder builder() {
        return new AutoValue_GalleryPhoto.Builder();
    }

    @JsonProperty("description")
    public abstract String getDescription();

    /**
     * id is a boxed Long, yet it is still non-nullable.
     */
    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("image")
    public abstract String getImage();

    @JsonProperty("image_full")
    public abstract String getImageFull();

    @JsonProperty("image_preview")
    public abstract String getImagePreview();

    @JsonProperty("source")
    public abstract String getSource();

    /**
     * The key is sourceUrl in camelCase, not snake case like image_full, and it binds only when
     * spelled exactly so.
     */
    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("description")
        Builder description(String value);

        @JsonProperty("id")
        Builder id(Long value);

        @JsonProperty("image")
        Builder image(String value);

        @JsonProperty("image_full")
        Builder imageFull(String value);

        @JsonProperty("image_preview")
        Builder imagePreview(String value);

        @JsonProperty("source")
        Builder source(String value);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String value);

        GalleryPhoto build();
    }
}
