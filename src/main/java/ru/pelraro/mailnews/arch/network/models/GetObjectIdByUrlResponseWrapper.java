/*
 * Holds the id and type returned when an object is looked up by URL. Both properties are optional,
 * so build() succeeds even on an empty JSON object and callers then read nulls.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetObjectIdByUrlResponseWrapper.Builder.class)
public abstract class GetObjectIdByUrlResponseWrapper {

    /**
     * Boxed Long, so an absent id reads as null rather than 0.
     */
    @JsonProperty("id")
    @Nullable
    public abstract Long getId();

    @JsonProperty("type")
    @Nullable
    public abstract String getType();

    public static Builder builder() {
        return new AutoValue_GetObjectIdByUrlResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        Builder id(@Nullable Long id);

        @JsonProperty("type")
        Builder type(@Nullable String type);

        GetObjectIdByUrlResponseWrapper build();
    }
}
