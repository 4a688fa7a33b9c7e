/*
 * Holds one page of news fetched by tag, with its paging counters and result list, as an immutable
 * AutoValue object that Jackson builds through the nested Builder. No builder() factory is
 * declared, and the generated builder is package-private, so code outside this package gets
 * instances only from deserialisation.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetNewsByTagResponseWrapper.Builder.class)
public abstract class GetNewsByTagResponseWrapper {

    /**
     * All four counters are primitive ints and therefore required; build() fails if any of these
     * keys is absent.
     */
    @JsonProperty("page")
    public abstract int getPage();

    @JsonProperty("pages_total")
    public abstract int getPages();

    @JsonProperty("perpage")
    public abstract int getItemsPerPage();

    @JsonProperty("items_total")
    public abstract int getItems();

    /**
     * The news list is required as well, so a page without "result" cannot be built.
     */
    @JsonProperty("result")
    public abstract List<RubricPageNews> getNews();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("page")
        Builder page(int page);

        @JsonProperty("pages_total")
        Builder pages(int pages);

        @JsonProperty("perpage")
        Builder itemsPerPage(int itemsPerPage);

        @JsonProperty("items_total")
        Builder items(int items);

        @JsonProperty("result")
        Builder news(List<RubricPageNews> news);

        GetNewsByTagResponseWrapper build();
    }
}
