/*
 * Holds an infographic entry nested inside the article response, made of an optional id and an
 * optional preview. Both may be absent, so even an empty JSON object builds. No builder() factory
 * is declared, so instances come from the generated builder.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

/**
 * NON_NULL omits null properties when the object is written out; it has no effect on reading.
 */
@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_InfographicArticle.Builder.class)
public abstract class InfographicArticle {

    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("preview")
    @Nullable
    public abstract InfographicArticlePreview getPreview();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(@Nullable Long id);

        @JsonProperty("preview")
        Builder preview(@Nullable InfographicArticlePreview preview);

        InfographicArticle build();
    }
}
