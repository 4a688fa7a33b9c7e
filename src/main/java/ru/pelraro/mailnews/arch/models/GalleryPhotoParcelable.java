/*
 * Immutable value type for one gallery photo, read from JSON and passed between Android components
 * as a Parcelable. Jackson builds it through the generated builder named in @JsonDeserialize,
 * calling each annotated setter for the matching JSON key and then build(). The getter annotations
 * give the same keys when the object is written back out.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GalleryPhotoParcelable.Builder.class)
public abstract class GalleryPhotoParcelable implements Parcelable {

    @JsonProperty("id") public abstract Long getId();
    @JsonProperty("image") public abstract String getImage();
    @JsonProperty("image_preview") public abstract String getImagePreview();
    @JsonProperty("image_full") public abstract String getImageFull();
    @JsonProperty("description") public abstract String getDescription();
    @JsonProperty("sourceUrl") public abstract String getSourceUrl();
    @JsonProperty("source") public abstract String getSource();

    public static Builder builder() {
        return new $AutoValue_GalleryPhotoParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long value);

        @JsonProperty("image")
        Builder image(String value);

        @JsonProperty("image_preview")
        Builder imagePreview(String value);

        @JsonProperty("image_full")
        Builder imageFull(String value);

        @JsonProperty("description")
        Builder description(String value);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String value);

        @JsonProperty("source")
        Builder source(String value);

        /**
         * AutoValue's build() throws IllegalStateException if any of the seven properties was
         * never set, so a JSON object missing one of these keys fails to deserialize. A JSON null
         * makes that property's setter throw instead.
         */
        GalleryPhotoParcelable build();
    }

}
