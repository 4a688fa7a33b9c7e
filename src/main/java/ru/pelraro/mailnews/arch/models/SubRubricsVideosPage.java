/*
 * Same shape as a sub-rubric news page, but its result array is read as VideoNews items and its id
 * is a boxed Long.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_SubRubricsVideosPage.Builder.class)
public abstract class SubRubricsVideosPage {
    /**
     * Boxed yet not nullable, so a missing or null id still fails construction, unlike the fully
     * nullable VideoNews fields inside the list.
     */
    @JsonProperty("id")
    public abstract Long getId();

    @JsonProperty("name")
    public abstract String getName();

    @JsonProperty("result")
    public abstract List<VideoNews> getVideos();

    public static Builder builder() {
        return new AutoValue_SubRubricsVideosPage.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(Long id);

        @JsonProperty("name")
        Builder name(String name);

        @JsonProperty("result")
        Builder videos(List<VideoNews> videos);

        SubRubricsVideosPage build();
    }
}
