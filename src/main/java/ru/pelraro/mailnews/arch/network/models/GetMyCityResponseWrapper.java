/*
 * Unwraps the user's city from the API's result key into a MyCity, which Jackson fills through the
 * builder.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// The value class that AutoValue_GetMyCityResponseWrapper implements: its getters and builder, as AutoValue_GetMyCityResponseWrapper names them.
@JsonDeserialize(builder = AutoValue_GetMyCityResponseWrapper.Builder.class)
public abstract class GetMyCityResponseWrapper {

    public static Builder builder() {
        return new AutoValue_GetMyCityResponseWrapper.Builder();
    }

    /**
     * Nullable: the city may be null, so callers must handle a response without one.
     */
    @JsonProperty(value = "result")
    @Nullable
    public abstract MyCity getCity();

    public interface Builder {
        @JsonProperty("result")
        Builder city(@Nullable MyCity city);
        GetMyCityResponseWrapper build();
    }
}
