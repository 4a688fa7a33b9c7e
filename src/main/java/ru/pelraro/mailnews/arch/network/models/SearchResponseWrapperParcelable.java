/*
 * Holds one page of search results: the query string under "q", a "code", paging counters and the
 * "result" list of SearchNewsParcelable items. All seven properties are required, so build() fails
 * if any key is missing. Even an empty search must still carry the list, as [].
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SearchNewsParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_SearchResponseWrapperParcelable.Builder.class)
public abstract class SearchResponseWrapperParcelable implements Parcelable {

    /**
     * code is a boxed Integer carried as it is; nothing in this type compares it with any value or
     * acts on it.
     */
    @JsonProperty("code")
    public abstract Integer getCode();

    @JsonProperty("q")
    public abstract String getQuery();
    
    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();
    
    @JsonProperty("page")
    public abstract Integer getPage();
    
    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();
    
    @JsonProperty("perpage")
    public abstract Integer getPerPage();
    
    @JsonProperty("result")
    public abstract List<SearchNewsParcelable> getNews();

    public static Builder builder() {
        return new AutoValue_SearchResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("code")
        Builder code(Integer code);

        @JsonProperty("q")
        Builder query(String query);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer itemsTotal);

        @JsonProperty("page")
        Builder page(Integer page);

        @JsonProperty("pages_total")
        Builder pagesTotal(Integer pagesTotal);

        @JsonProperty("perpage")
        Builder perPage(Integer perPage);

        @JsonProperty("result")
        Builder news(List<SearchNewsParcelable> news);
        
        SearchResponseWrapperParcelable build();
    }
}
