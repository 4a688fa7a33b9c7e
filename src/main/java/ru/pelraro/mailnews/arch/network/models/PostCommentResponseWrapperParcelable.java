/*
 * Unwraps the "result" object of a comment post response. Jackson builds it through the generated
 * builder, and the nested PostCommentResultParcelable is deserialized by its own rules.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.models.PostCommentResultParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_PostCommentResponseWrapperParcelable.Builder.class)
public abstract class PostCommentResponseWrapperParcelable implements Parcelable {

    /**
     * Required: for any response lacking a "result" key, build() throws IllegalStateException and
     * the response is not decoded.
     */
    @JsonProperty("result")
    public abstract PostCommentResultParcelable getResult();

    public static Builder builder() {
        return new AutoValue_PostCommentResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("result")
        Builder result(PostCommentResultParcelable result);

        PostCommentResponseWrapperParcelable build();

    }
}
