/*
 * Holds the image strings for an infographic preview, the original plus two preview variants, all
 * optional. Jackson builds it through the AutoValue builder, and missing keys simply read as null.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_InfographicArticlePreview.Builder.class)
public abstract class InfographicArticlePreview {

    /**
     * The raw string under "original", passed through without changes.
     */
    @JsonProperty("original")
    @Nullable
    public abstract String getOriginal();

    /**
     * Two preview variants follow under "preview_A" and "preview_B", each null when absent.
     */
    @JsonProperty("preview_A")
    @Nullable
    public abstract String getPreviewA();

    @JsonProperty("preview_B")
    @Nullable
    public abstract String getPreviewB();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("original")
        Builder original(@Nullable String original);

        @JsonProperty("preview_A")
        Builder previewA(@Nullable String previewA);

        @JsonProperty("preview_B")
        Builder previewB(@Nullable String previewB);

        InfographicArticlePreview build();
    }
}
