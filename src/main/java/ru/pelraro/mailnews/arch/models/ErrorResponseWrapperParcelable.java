/*
 * Unwraps a JSON body with an error key into an ErrorParcelable, which Jackson builds through that
 * class's own builder; this wrapper is built the same way through its generated builder.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = $AutoValue_ErrorResponseWrapperParcelable.Builder.class)
public abstract class ErrorResponseWrapperParcelable implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_ErrorResponseWrapperParcelable.Builder();
    }

    @JsonProperty("error")
    public abstract ErrorParcelable getError();

    public interface Builder {

        @JsonProperty("error")
        Builder error(ErrorParcelable error);

        ErrorResponseWrapperParcelable build();

    }

}
