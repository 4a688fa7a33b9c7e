/*
 * Declares a comments page response that Jackson builds through its Builder. The JSON keys result,
 * perpage and items_total map to the comment list, the page size and the total count. The builder
 * is the only construction path shown, and its setter annotations must use the same keys as the
 * getters.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.CommentsParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetCommentsResponseWrapperParcelable.Builder.class)
public abstract class GetCommentsResponseWrapperParcelable implements Parcelable {
    @JsonProperty("result")
    public abstract List<CommentsParcelable> getComments();

    @JsonProperty("perpage")
    public abstract Integer getItemsPerPage();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotalCount();

    public static Builder builder() {
        return new $AutoValue_GetCommentsResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("result")
        Builder comments(List<CommentsParcelable> comments);

        @JsonProperty("perpage")
        Builder itemsPerPage(Integer itemsPerPage);

        @JsonProperty("items_total")
        Builder itemsTotalCount(Integer itemsTotalCount);

        GetCommentsResponseWrapperParcelable build();
    }
}
