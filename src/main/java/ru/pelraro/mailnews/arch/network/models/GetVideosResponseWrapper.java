/*
 * Holds one page of videos with its paging counters, built by Jackson through the AutoValue
 * builder or in code through builder(). All five properties are required, so a response missing
 * any key fails in build().
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.VideoNews;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetVideosResponseWrapper.Builder.class)
public abstract class GetVideosResponseWrapper {

    @JsonProperty("page")
    public abstract Integer getPage();

    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();

    @JsonProperty("perpage")
    public abstract Integer getPerPage();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();

    /**
     * Items come back as VideoNews, not the RubricPageNews used by the news pages.
     */
    @JsonProperty("result")
    public abstract List<VideoNews> getVideos();

    public static Builder builder() {
        return new AutoValue_GetVideosResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("page")
        Builder page(Integer page);

        @JsonProperty("pages_total")
        Builder pagesTotal(Integer pagesTotal);

        @JsonProperty("perpage")
        Builder perPage(Integer perPage);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer itemsTotal);

        @JsonProperty("result")
        Builder videos(List<VideoNews> videos);

        GetVideosResponseWrapper build();
    }
}
