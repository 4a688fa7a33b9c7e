/*
 * Holds the error part of a comment-posting reply and has no builder() factory, so Jackson uses
 * AutoValue_PostCommentError.Builder directly; code and message may each be null, and callers
 * check both before use.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_PostCommentError.Builder.class)
public abstract class PostCommentError {
	@Nullable
	@JsonProperty("code")
	public abstract Integer getCode();

	@Nullable
	@JsonProperty("message")
	public abstract String getMessage();

	public interface Builder {

		@JsonProperty("code")
		Builder code(@Nullable Integer code);

		@JsonProperty("message")
		Builder message(@Nullable String message);

		PostCommentError build();
	}

}
