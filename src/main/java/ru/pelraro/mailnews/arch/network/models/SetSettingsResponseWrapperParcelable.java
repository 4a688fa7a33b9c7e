/*
 * Wraps the reply to a settings update; its "result" object is decoded as ErrorParcelable through
 * the generated builder and build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.models.ErrorParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_SetSettingsResponseWrapperParcelable.Builder.class)
public abstract class SetSettingsResponseWrapperParcelable implements Parcelable {

    /**
     * Required: a reply without "result" cannot be built, and deserialization throws.
     */
    @JsonProperty("result")
    public abstract ErrorParcelable getResult();

    public static Builder builder() {
        return new AutoValue_SetSettingsResponseWrapperParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("result")
        Builder result(ErrorParcelable result);

        SetSettingsResponseWrapperParcelable build();

    }
}
