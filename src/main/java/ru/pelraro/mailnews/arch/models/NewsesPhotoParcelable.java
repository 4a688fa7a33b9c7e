/*
 * Immutable photo attached to a news item, with an original image, two lettered previews and
 * description and source fields. Jackson deserializes it through the generated builder named in
 * @JsonDeserialize, and it is sent through Parcels.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_NewsesPhotoParcelable.Builder.class)
public abstract class NewsesPhotoParcelable implements Parcelable {

    /**
     * Unlike GalleryPhotoParcelable, id is a primitive long here, so it can never be null, yet
     * build() still requires it to be set.
     */
    @JsonProperty("id") public abstract long getId();
    @JsonProperty("preview_B") public abstract String getPreviewB();
    @JsonProperty("original") public abstract String getOriginal();
    @JsonProperty("preview_A") public abstract String getPreviewA();
    @JsonProperty("description") public abstract String getDescription();
    @JsonProperty("sourceUrl") public abstract String getSourceUrl();
    @JsonProperty("source") public abstract String getSource();

    public static Builder builder() {
        return new $AutoValue_NewsesPhotoParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(long value);

        @JsonProperty("preview_B")
        Builder previewB(String value);
        @JsonProperty("original")
        Builder original(String value);
        @JsonProperty("preview_A")
        Builder previewA(String value);
        @JsonProperty("description")
        Builder description(String value);
        @JsonProperty("sourceUrl")
        Builder sourceUrl(String value);
        @JsonProperty("source")
        Builder source(String value);

        /**
         * All seven properties must be set before build() succeeds. A null String is refused by
         * its setter.
         */
        NewsesPhotoParcelable build();
    }

}
