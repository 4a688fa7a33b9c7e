/*
 * Declares a paged galleries response that Jackson builds through its Builder. The JSON keys
 * result, perpage, items_total, pages_total and page map to the gallery list and four Integer
 * paging values. Each getter and its setter carry the same key, and a boxed Integer stays null
 * when its key is absent from the JSON.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.GalleriesNewsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetGalleriesResponseWrapperParcelable.Builder.class)
public abstract class GetGalleriesResponseWrapperParcelable implements Parcelable {
    @JsonProperty("result")
    public abstract List<GalleriesNewsParcelable> getGalleriesNews();

    @JsonProperty("perpage")
    public abstract Integer getPerPage();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotal();

    @JsonProperty("pages_total")
    public abstract Integer getPagesTotal();

    @JsonProperty("page")
    public abstract Integer getPage();

    public static Builder builder() {
        return new $AutoValue_GetGalleriesResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("result")
        Builder galleriesNews(List<GalleriesNewsParcelable> galleriesNews);

        @JsonProperty("perpage")
        Builder perPage(Integer perPage);

        @JsonProperty("items_total")
        Builder itemsTotal(Integer itemsTotal);

        @JsonProperty("pages_total")
        Builder pagesTotal(Integer pagesTotal);

        @JsonProperty("page")
        Builder page(Integer page);

        GetGalleriesResponseWrapperParcelable build();
    }
}
