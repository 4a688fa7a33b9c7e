/*
 * One gallery image entry deserialized through the generated builder: an id, the image under the
 * original key, and two preview strings. Every getter is @Nullable, so absent keys yield nulls
 * rather than failing the build.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_EmbedGalleryItem.Builder.class)
public abstract class EmbedGalleryItem {
    public static Builder builder() {
        return new AutoValue_EmbedGalleryItem.Builder();
    }

    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("original")
    @Nullable
    public abstract String getOrigin();

    @JsonProperty("preview_A")
    @Nullable
    public abstract String getPreviewA();

    @JsonProperty("preview_B")
    @Nullable
    public abstract String getPreviewB();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(@Nullable Long value);

        @JsonProperty("original")
        Builder origin(String value);

        @JsonProperty("preview_A")
        Builder previewA(@Nullable String value);

        @JsonProperty("preview_B")
        Builder previewB(@Nullable String value);

        EmbedGalleryItem build();
    }
}
