/*
 * Immutable result of posting a comment, pairing the new comment_id with a response code. Jackson
 * builds it through the generated builder, and build() needs both keys present.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_PostCommentResultParcelable.Builder.class)
public abstract class PostCommentResultParcelable implements Parcelable {

    @JsonProperty("comment_id") public abstract long getCommentId();
    /**
     * code is a non-nullable boxed Integer, so a JSON null fails at its setter, while comment_id
     * is a primitive long.
     */
    @JsonProperty("code") public abstract Integer getCode();

    public static Builder builder() {
        return new $AutoValue_PostCommentResultParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("comment_id")
        Builder commentId(long value);
        @JsonProperty("code")
        Builder code(Integer value);

        PostCommentResultParcelable build();
    }

}
