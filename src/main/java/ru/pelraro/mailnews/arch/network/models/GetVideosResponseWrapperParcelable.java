/*
 * One page of the video list: paging counters plus the "result" list of video items, decoded by
 * Jackson through the generated builder's annotated setters and build(). All five properties are
 * required, so a missing key or a JSON null in any of them fails deserialization.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.VideosNewsParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetVideosResponseWrapperParcelable.Builder.class)
public abstract class GetVideosResponseWrapperParcelable implements Parcelable {


    @JsonProperty("page")
    public abstract Integer getPage();
    
    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();
    
    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();
    
    /**
     * The accessor is getPerPage here but getNewsPerPage in the rubric-news page, though both read
     * "perpage".
     */
    @JsonProperty("perpage")
    public abstract Integer getPerPage();

    /**
     * An empty array gives an empty list and passes; a missing or null "result" makes
     * deserialization fail.
     */
    @JsonProperty("result")
    public abstract List<VideosNewsParcelable> getVideos();

    public static Builder builder() {
        return new AutoValue_GetVideosResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("page")
        Builder page(Integer page);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer itemsTotal);

        @JsonProperty("pages_total")
        Builder pagesTotal(Integer pagesTotal);

        @JsonProperty("perpage")
        Builder perPage(Integer perPage);

        @JsonProperty("result")
        Builder videos(List<VideosNewsParcelable> videos);

        GetVideosResponseWrapperParcelable build();
    }
}
