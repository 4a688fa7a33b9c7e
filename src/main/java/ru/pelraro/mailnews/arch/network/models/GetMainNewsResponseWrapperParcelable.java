/*
 * Holds one page of the main news feed: the news list from "result" plus the page number, page
 * size and totals sent beside it. Jackson fills it through the AutoValue builder named in
 * JsonDeserialize, matching JSON keys to builder setters by their JsonProperty names, and build()
 * then returns the immutable value.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetMainNewsResponseWrapperParcelable.Builder.class)
public abstract class GetMainNewsResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("page")
    public abstract Integer getPage();

    @Nullable
    @JsonProperty("perpage")
    public abstract Integer getPerPage();

    @Nullable
    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();

    @Nullable
    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();

    /**
     * Null when the key is absent or null, so check it before iterating.
     */
    @Nullable
    @JsonProperty("result")
    public abstract List<RubricsPagesNewsParcelable> getNews();

    public static Builder builder() {
        return new $AutoValue_GetMainNewsResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("page")
        Builder page(Integer val);

        @JsonProperty("perpage")
        Builder perPage(Integer val);

        @JsonProperty("pages_total")
        Builder pagesTotal(Integer val);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer val);

        @JsonProperty("result")
        Builder news(List<RubricsPagesNewsParcelable> val);

        GetMainNewsResponseWrapperParcelable build();
    }
}
