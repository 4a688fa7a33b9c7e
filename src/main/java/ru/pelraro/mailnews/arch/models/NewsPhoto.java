/*
 * Immutable photo record with an id, two preview strings, the original, a description, a source
 * and a source URL, which Jackson fills through the generated builder.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_NewsPhoto.Builder.class)
public abstract class NewsPhoto {

    /**
     * Every property is required: a missing key makes build() throw IllegalStateException, and a
     * JSON null for any string fails in its setter; id is a primitive long but must still be set.
     */
    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("preview_A")
    public abstract String getPreviewA();

    @JsonProperty("preview_B")
    public abstract String getPreviewB();

    @JsonProperty("original")
    public abstract String getOriginal();

    @JsonProperty("description")
    public abstract String getDescription();

    @JsonProperty("source")
    public abstract String getSource();

    /**
     * This key is camelCase, unlike the others, so the JSON must use "sourceUrl" exactly.
     */
    @JsonProperty("sourceUrl")
    public abstract String getSourceUrl();

    public static Builder builder() {
        return new AutoValue_NewsPhoto.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        Builder id(long id);

        @JsonProperty("preview_A")
        Builder previewA(String previewA);

        @JsonProperty("preview_B")
        Builder previewB(String previewB);

        @JsonProperty("original")
        Builder original(String original);

        @JsonProperty("description")
        Builder description(String description);

        @JsonProperty("source")
        Builder source(String source);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(String sourceUrl);

        NewsPhoto build();
    }

}
