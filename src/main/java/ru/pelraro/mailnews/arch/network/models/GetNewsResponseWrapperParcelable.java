/*
 * Holds one page of a news list from JSON: the items under "result", the paging counters and an
 * optional informer block. Jackson creates it through the AutoValue builder named in
 * JsonDeserialize, calling each setter whose JsonProperty matches a key and then build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.InformerParcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetNewsResponseWrapperParcelable.Builder.class)
public abstract class GetNewsResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("result")
    public abstract List<RubricsPagesNewsParcelable> getNews();

    /**
     * Counters come straight from the response; nothing here checks that page stays within
     * pages_total or that the list size matches perpage.
     */
    @Nullable
    @JsonProperty("perpage")
    public abstract Integer getItemsPerPage();

    @Nullable
    @JsonProperty("page")
    public abstract Integer getPageNumber();

    @Nullable
    @JsonProperty("items_total")
    public abstract Integer getItemsTotalCount();

    @Nullable
    @JsonProperty("pages_total")
    public abstract Integer getPagesTotalCount();

    /**
     * Nullable like every property here, so a response without an informer builds normally and
     * getInformer() returns null.
     */
    @Nullable
    @JsonProperty("informer")
    public abstract InformerParcelable getInformer();

    public static Builder builder() {
        return new $AutoValue_GetNewsResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("result")
        Builder news(List<RubricsPagesNewsParcelable> val);

        @JsonProperty("perpage")
        Builder itemsPerPage(Integer val);

        @JsonProperty("page")
        Builder pageNumber(Integer val);

        @JsonProperty("items_total")
        Builder itemsTotalCount(Integer val);

        @JsonProperty("pages_total")
        Builder pagesTotalCount(Integer val);

        @JsonProperty("informer")
        Builder informer(InformerParcelable val);

        GetNewsResponseWrapperParcelable build();
    }
}
