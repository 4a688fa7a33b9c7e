/*
 * Result of posting a comment: the returned comment id and an optional numeric code, read from
 * JSON through the generated builder.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_PostCommentResult.Builder.class)
public abstract class PostCommentResult {

    /**
     * comment_id is a required primitive, so a response without it fails in build(); code stays
     * null when its key is absent.
     */
    @JsonProperty("comment_id")
    public abstract long getCommentId();

    @JsonProperty("code")
    @Nullable
    public abstract Integer getCode();

    public static Builder builder() {
        return new AutoValue_PostCommentResult.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("comment_id")
        Builder commentId(long commentId);

        @JsonProperty("code")
        Builder code(Integer code);

        PostCommentResult build();

    }

}
