/*
 * Holds the single required "UID" string from the response, built by Jackson through the AutoValue
 * builder. The uppercase key must match the JSON exactly.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetUidResponseWrapper.Builder.class)
public abstract class GetUidResponseWrapper {

    @JsonProperty("UID")
    public abstract String getUid();

    public static Builder builder() {
        return new AutoValue_GetUidResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("UID")
        Builder uid(String uid);

        GetUidResponseWrapper build();
    }
}
