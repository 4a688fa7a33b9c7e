/*
 * Holds one photo of an embedded gallery: the original image under the original key, two previews
 * under preview_A and preview_B, and an id, built by Jackson through the generated builder.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_EmbedGalleryItemParcelable.Builder.class)
public abstract class EmbedGalleryItemParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_EmbedGalleryItemParcelable.Builder();
    }

    /**
     * The getter name differs from the JSON key: original maps to getOrigin and to the origin
     * builder setter.
     */
    @JsonProperty("original")
    public abstract String getOrigin();

    @JsonProperty("preview_A")
    public abstract String getPreviewA();

    @JsonProperty("preview_B")
    public abstract String getPreviewB();

    @JsonProperty("id")
    public abstract Long getId();

    public interface Builder {

        @JsonProperty("original")
        Builder origin(String originStr);

        @JsonProperty("preview_A")
        Builder previewA(String previewAStr);

        @JsonProperty("preview_B")
        Builder previewB(String previewBStr);

        @JsonProperty("id")
        Builder id(Long id);

        EmbedGalleryItemParcelable build();

    }
}
