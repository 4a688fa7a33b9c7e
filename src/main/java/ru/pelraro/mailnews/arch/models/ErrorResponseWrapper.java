/*
 * Unwraps a JSON body whose error object sits under the error key into an Error, through the
 * generated builder. The property is non-nullable, so a body lacking that key fails to build.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_ErrorResponseWrapper.Builder.class)
public abstract class ErrorResponseWrapper {
    public static Builder builder() {
        return new AutoValue_ErrorResponseWrapper.Builder();
    }

    @JsonProperty("error")
    public abstract Error getError();

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("error")
        Builder error(final Error value);

        ErrorResponseWrapper build();
    }

}
