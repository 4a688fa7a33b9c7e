/*
 * Wraps one page of comments, with the comment list under the JSON key result, the page size under
 * perpage and the total count under items_total. Jackson deserializes it through
 * AutoValue_GetCommentsResponseWrapper.Builder.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import ru.pelraro.mailnews.arch.models.Comment;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetCommentsResponseWrapper implements: its getters and builder, as AutoValue_GetCommentsResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetCommentsResponseWrapper.Builder.class)
public abstract class GetCommentsResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetCommentsResponseWrapper.Builder();
    }

    /**
     * The JSON key result is exposed here under the name getComments.
     */
    @JsonProperty("result")
    public abstract List<Comment> getComments();

    @JsonProperty("perpage")
    public abstract Integer getItemsPerPage();

    @JsonProperty("items_total")
    public abstract Integer getItemsTotalCount();

    /**
     * The setter names follow the getter names rather than the JSON keys, for example itemsPerPage
     * for perpage.
     */
    public interface Builder {
        Builder comments(final List<Comment> comments);
        Builder itemsPerPage(final Integer itemsPerPage);
        Builder itemsTotalCount(final Integer itemsTotalCount);
        GetCommentsResponseWrapper build();
    }
}
