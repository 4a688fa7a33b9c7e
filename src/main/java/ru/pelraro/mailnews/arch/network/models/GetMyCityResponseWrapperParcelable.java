/*
 * Unwraps a JSON response by taking the city object from its "result" key. Jackson builds it via
 * the AutoValue builder named in JsonDeserialize, and since the property is nullable a missing or
 * null result gives a wrapper whose getCity() returns null.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.models.CityParcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetMyCityResponseWrapperParcelable.Builder.class)
public abstract class GetMyCityResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("result")
    public abstract CityParcelable getCity();

    public static Builder builder() {
        return new $AutoValue_GetMyCityResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("result")
        Builder city(CityParcelable val);

        GetMyCityResponseWrapperParcelable build();
    }
}
