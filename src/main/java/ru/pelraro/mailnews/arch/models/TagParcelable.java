/*
 * Immutable tag with a numeric id and a name, read by Jackson through the builder: each JSON key
 * is matched to the builder setter with the same @JsonProperty name, and build() then creates the
 * instance.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = $AutoValue_TagParcelable.Builder.class)
public abstract class TagParcelable implements Parcelable {

    public static TagParcelable.Builder builder() {
        return new $AutoValue_TagParcelable.Builder();
    }

    /**
     * Primitive long: if the JSON lacks "id", the setter is never called and build() fails instead
     * of defaulting to 0.
     */
    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("name")
    public abstract String getName();

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        TagParcelable.Builder id(long value);

        @JsonProperty("name")
        TagParcelable.Builder name(String value);

        TagParcelable build();

    }

}
