/*
 * Holds a type string and a numeric id read from JSON, both nullable so a response missing either
 * key still builds. Jackson reads it through the AutoValue builder named in JsonDeserialize,
 * mapping "type" and "id" to the matching setters before calling build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetObjectIdByUrlResponseWrapperParcelable.Builder.class)
public abstract class GetObjectIdByUrlResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("type")
    public abstract String getType();

    @Nullable
    @JsonProperty("id")
    public abstract Long getId();

    public static Builder builder() {
        return new $AutoValue_GetObjectIdByUrlResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("type")
        Builder type(String val);

        @JsonProperty("id")
        Builder id(Long val);

        GetObjectIdByUrlResponseWrapperParcelable build();
    }
}
