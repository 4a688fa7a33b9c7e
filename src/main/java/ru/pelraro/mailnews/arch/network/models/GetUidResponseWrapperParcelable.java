/*
 * Carries the single "UID" string from a response, built by Jackson through the generated builder.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetUidResponseWrapperParcelable.Builder.class)
public abstract class GetUidResponseWrapperParcelable implements Parcelable {

    /**
     * A missing or null "UID" makes deserialization fail instead of producing a null uid.
     */
    @JsonProperty("UID")
    public abstract String getUid();

    public static Builder builder() {
        return new AutoValue_GetUidResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("UID")
        Builder uid(String uid);

        GetUidResponseWrapperParcelable build();
    }


}
