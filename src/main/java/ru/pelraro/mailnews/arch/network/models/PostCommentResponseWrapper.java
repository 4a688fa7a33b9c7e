/*
 * Wraps the reply to posting a comment, holding a PostCommentResult under result or a
 * PostCommentError under error. Both are nullable, so a reader has to test which one is present,
 * and an object with neither still builds.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import ru.pelraro.mailnews.arch.models.PostCommentResult;

@JsonDeserialize(builder = AutoValue_PostCommentResponseWrapper.Builder.class)
public abstract class PostCommentResponseWrapper {
	@Nullable
	@JsonProperty("result")
	public abstract PostCommentResult getResult();

	@Nullable
	@JsonProperty("error")
	public abstract PostCommentError getError();

	public static Builder builder() {
		return new AutoValue_PostCommentResponseWrapper.Builder();
	}

	public interface Builder {
		@JsonProperty("result")
		Builder result(@Nullable PostCommentResult result);

		@JsonProperty("error")
		Builder error(@Nullable PostCommentError error);

		PostCommentResponseWrapper build();
	}
}
