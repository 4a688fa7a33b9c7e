/*
 * Holds a page of news together with an informer object and paging counters, built by Jackson
 * through the AutoValue builder or in code through builder(). Every property is required, so a
 * response missing any key fails in build().
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Informer;
import ru.pelraro.mailnews.arch.models.RubricPageNews;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetNewsResponseWrapper.Builder.class)
public abstract class GetNewsResponseWrapper {

    @JsonProperty("page")
    public abstract Integer getPageNumber();

    @JsonProperty("pages_total")
    public abstract Integer getPagesTotalCount();

    @JsonProperty("perpage")
    public abstract Integer getItemsPerPage();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotalCount();

    /**
     * The informer is required too: a response without an "informer" object fails build() even if
     * the news list is present.
     */
    @JsonProperty("informer")
    public abstract Informer getInformer();

    @JsonProperty("result")
    public abstract List<RubricPageNews> getNews();

    /**
     * Creates an empty builder; all six properties must be set before build().
     */
    public static Builder builder() {
        return new AutoValue_GetNewsResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("page")
        Builder pageNumber(Integer pageNumber);

        @JsonProperty("pages_total")
        Builder pagesTotalCount(Integer pagesTotalCount);

        @JsonProperty("perpage")
        Builder itemsPerPage(Integer itemsPerPage);

        @JsonProperty("items_total")
        Builder itemsTotalCount(Integer itemsTotalCount);

        @JsonProperty("informer")
        Builder informer(Informer informer);

        @JsonProperty("result")
        Builder news(List<RubricPageNews> news);

        GetNewsResponseWrapper build();
    }
}
