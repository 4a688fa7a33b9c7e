/*
 * Infographics news item deserialized through the generated builder from a date, a description, an
 * id, four lettered image keys plus image_full, a source, a source url, a title and a url. Every
 * property is @Nullable, so absent keys give getters that return null, and NON_NULL omits null
 * properties when the object is serialized.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_InfographicsNews.Builder.class)
public abstract class InfographicsNews {
    public static Builder builder() {
        return new AutoValue_InfographicsNews.Builder();
    }

    /**
     * Date and id are boxed Longs, so a missing value stays null instead of becoming zero; unbox
     * them only after a null check.
     */
    @JsonProperty("date")
    @Nullable
    public abstract Long getDate();

    @JsonProperty("description")
    @Nullable
    public abstract String getDescription();

    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("image_A")
    @Nullable
    public abstract String getImageA();

    @JsonProperty("image_B")
    @Nullable
    public abstract String getImageB();

    @JsonProperty("image_C")
    @Nullable
    public abstract String getImageC();

    @JsonProperty("image_D")
    @Nullable
    public abstract String getImageD();

    @JsonProperty("image_full")
    @Nullable
    public abstract String getImageFull();

    @JsonProperty("source")
    @Nullable
    public abstract String getSource();

    /**
     * This key is camelCase, sourceUrl, while the image keys use underscores, and each binds only
     * when the JSON spells it exactly the same way.
     */
    @JsonProperty("sourceUrl")
    @Nullable
    public abstract String getSourceUrl();

    @JsonProperty("title")
    @Nullable
    public abstract String getTitle();

    @JsonProperty("url")
    @Nullable
    public abstract String getUrl();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("date")
        Builder date(@Nullable Long value);

        @JsonProperty("description")
        Builder description(@Nullable String value);

        @JsonProperty("id")
        Builder id(@Nullable Long value);

        @JsonProperty("image_A")
        Builder imageA(@Nullable String value);

        @JsonProperty("image_B")
        Builder imageB(@Nullable String value);

        @JsonProperty("image_C")
        Builder imageC(@Nullable String value);

        @JsonProperty("image_D")
        Builder imageD(@Nullable String value);

        @JsonProperty("image_full")
        Builder imageFull(@Nullable String value);

        @JsonProperty("source")
        Builder source(@Nullable String value);

        @JsonProperty("sourceUrl")
        Builder sourceUrl(@Nullable String value);

        @JsonProperty("title")
        Builder title(@Nullable String value);

        @JsonProperty("url")
        Builder url(@Nullable String value);

        InfographicsNews build();
    }
}
