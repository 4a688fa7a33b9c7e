/*
 * Holds a page of rubric news with optional paging counters and parent-rubric details, built by
 * Jackson through the AutoValue builder. newBuilder() turns an existing instance back into a
 * builder so a modified copy can be made.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;

/**
 * NON_NULL affects writing only: when this object is serialised, null properties are omitted
 * instead of being written as null, and reading is unchanged.
 */
@AutoValue
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(builder = AutoValue_GetRubricsNewsResponseWrapper.Builder.class)
public abstract class GetRubricsNewsResponseWrapper {

    @JsonProperty("page")
    @Nullable
    public abstract Integer getPage();

    @JsonProperty("pages_total")
    @Nullable
    public abstract Integer getPagesTotal();

    @JsonProperty("perpage")
    @Nullable
    public abstract Integer getNewsPerPage();

    @JsonProperty("items_total")
    @Nullable
    public abstract Integer getItemsTotal();

    /**
     * The only required property: page counters and parent rubric may all be missing, but a
     * response without "result" fails build().
     */
    @JsonProperty("result")
    public abstract List<RubricPageNews> getNews();

    @JsonProperty("parent_rubric_id")
    @Nullable
    public abstract Long getParentRubricId();

    @JsonProperty("parent_rubric_name")
    @Nullable
    public abstract String getParentRubricName();

    public static Builder builder() {
        return new AutoValue_GetRubricsNewsResponseWrapper.Builder();
    }

    /**
     * Copies all seven properties of an existing instance into a new builder, so a caller can
     * override some of them and build a modified copy; the source is left unchanged. Nullable
     * values pass through as null, and getNews() is never null on a built instance, so the
     * returned builder always has the required list set.
     */
    public static Builder newBuilder(GetRubricsNewsResponseWrapper object) {
        return builder()
                .itemsTotal(object.getItemsTotal())
                .news(object.getNews())
                .newsPerPage(object.getNewsPerPage())
                .page(object.getPage())
                .pagesTotal(object.getPagesTotal())
                .parentRubricId(object.getParentRubricId())
                .parentRubricName(object.getParentRubricName());
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("page")
        Builder page(@Nullable Integer page);

        @JsonProperty("pages_total")
        Builder pagesTotal(@Nullable Integer pagesTotal);

        @JsonProperty("perpage")
        Builder newsPerPage(@Nullable Integer newsPerPage);

        @JsonProperty("items_total")
        Builder itemsTotal(@Nullable Integer itemsTotal);

        @JsonProperty("result")
        Builder news(List<RubricPageNews> news);

        @JsonProperty("parent_rubric_id")
        Builder parentRubricId(@Nullable Long parantRubricId);

        @JsonProperty("parent_rubric_name")
        Builder parentRubricName(@Nullable String parentRubricName);

        /**
         * Fails if news was not set; every other property may stay null.
         */
        GetRubricsNewsResponseWrapper build();
    }

}
