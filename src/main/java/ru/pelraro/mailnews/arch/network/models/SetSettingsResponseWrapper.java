/*
 * Reads the reply to saving settings, whose only field, result, is a possibly null Error model
 * from the app's models package.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_SetSettingsResponseWrapper.Builder.class)
public abstract class SetSettingsResponseWrapper {

	public static Builder builder() {
		return new AutoValue_SetSettingsResponseWrapper.Builder();
	}

	@Nullable
	@JsonProperty("result")
	public abstract ru.pelraro.mailnews.arch.models.Error getResult();

	public interface Builder {

		@JsonProperty("result")
		Builder result(@Nullable ru.pelraro.mailnews.arch.models.Error result);

		SetSettingsResponseWrapper build();
	}
}
