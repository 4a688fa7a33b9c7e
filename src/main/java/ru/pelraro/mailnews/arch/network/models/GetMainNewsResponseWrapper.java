/*
 * One page of main news from the API: the news list under result plus paging data (page, per-page
 * size, page and item totals). Jackson builds it through the builder, one annotated setter per
 * JSON key, then calls build().
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetMainNewsResponseWrapper implements: its getters and builder, as AutoValue_GetMainNewsResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetMainNewsResponseWrapper.Builder.class)
public abstract class GetMainNewsResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetMainNewsResponseWrapper.Builder();
    }

    /**
     * items_total counts items across all pages, while result holds only this page's items. For
     * example, 50 items at 20 per page gives 20 items in result on page 1.
     */
    @JsonProperty(value = "items_total")
    public abstract Integer getItemsTotal();

    @JsonProperty(value = "result")
    public abstract List<RubricPageNews> getNews();

    @JsonProperty(value = "page")
    public abstract Integer getPage();

    @JsonProperty(value = "pages_total")
    public abstract Integer getPagesTotal();

    @JsonProperty(value = "perpage")
    public abstract Integer getPerPage();

    public interface Builder {
        @JsonProperty(value = "items_total")
        Builder itemsTotal(Integer itemsTotal);
        @JsonProperty(value = "perpage")
        Builder perPage(Integer perPage);
        @JsonProperty(value = "pages_total")
        Builder pagesTotal(Integer pagesTotal);
        @JsonProperty(value = "page")
        Builder page(Integer page);
        @JsonProperty(value = "result")
        Builder news(List<RubricPageNews> news);
        GetMainNewsResponseWrapper build();
    }
}
