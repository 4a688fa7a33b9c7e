/*
 * One partner news item with a title, URL, optional image and date string, which Jackson fills
 * through the generated builder; PartnerNewsContainer holds a list of them.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_PartnerNews.Builder.class)
public abstract class PartnerNews {

    @JsonProperty("title")
    public abstract String getTitle();

    @JsonProperty("url")
    public abstract String getUrl();

    /**
     * Only the image may be absent or null; title, url and date are required, so an item missing
     * any of them fails in build().
     */
    @Nullable
    @JsonProperty("image")
    public abstract String getImage();

    @JsonProperty("date")
    public abstract String getDate();

    public static Builder builder() {
        return new AutoValue_PartnerNews.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("title")
        Builder title(String title);

        @JsonProperty("url")
        Builder url(String url);

        @JsonProperty("image")
        Builder image(@Nullable String image);

        @JsonProperty("date")
        Builder date(String date);

        PartnerNews build();

    }

}
