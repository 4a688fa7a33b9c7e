/*
 * Models one page of gallery news: the gallery list under result, plus the counts items_total,
 * page, pages_total and perpage. Jackson fills it through
 * AutoValue_GetGalleriesResponseWrapper.Builder, matching each JSON key to the setter that carries
 * the same @JsonProperty name.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GalleryNews;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetGalleriesResponseWrapper implements: its getters and builder, as AutoValue_GetGalleriesResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetGalleriesResponseWrapper.Builder.class)
public abstract class GetGalleriesResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetGalleriesResponseWrapper.Builder();
    }

    /**
     * The JSON key result maps to getGalleriesNews, not to a getter named result.
     */
    @JsonProperty("result")
    public abstract List<GalleryNews> getGalleriesNews();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();

    @JsonProperty("page")
    public abstract Integer getPage();

    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();

    @JsonProperty("perpage")
    public abstract Integer getPerPage();

    /**
     * Each setter repeats its getter's JSON key, so renaming a key means changing it in both
     * places.
     */
    public interface Builder {
        @JsonProperty("result")
        Builder galleriesNews(final List<GalleryNews> galleriesNews);
        @JsonProperty("items_total")
        Builder itemsTotal(final Integer itemsTotal);
        @JsonProperty("page")
        Builder page(final Integer page);
        @JsonProperty("pages_total")
        Builder pagesTotal(final Integer pagesTotal);
        @JsonProperty("perpage")
        Builder perPage(final Integer perPage);
        GetGalleriesResponseWrapper build();
    }
}
