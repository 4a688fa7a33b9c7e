/*
 * Unwraps a JSON response whose one field is the informer object under "result"; Jackson
 * deserializes it through the AutoValue builder named in JsonDeserialize, and because the property
 * is nullable a missing or null "result" gives a wrapper whose getInformer() returns null.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.models.Informer5Parcelable;

@AutoValue
@JsonDeserialize(builder = $AutoValue_GetInformer5ResponseWrapperParcelable.Builder.class)
public abstract class GetInformer5ResponseWrapperParcelable implements Parcelable {

    @Nullable
    @JsonProperty("result")
    public abstract Informer5Parcelable getInformer();

    public static Builder builder() {
        return new $AutoValue_GetInformer5ResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("result")
        Builder informer(Informer5Parcelable val);

        GetInformer5ResponseWrapperParcelable build();
    }
}
