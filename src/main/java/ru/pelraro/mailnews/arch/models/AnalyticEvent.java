/*
 * Immutable event made of an id, an Integer state and an optional string map of parameters,
 * created only through its AutoValue builder. build() throws if id or state was never set, while
 * params may stay null.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Map;

@AutoValue
public abstract class AnalyticEvent {
    public static Builder builder() {
        return new AutoValue_AnalyticEvent.Builder();
    }

    public abstract String getId();

    public abstract Integer getState();

    @Nullable
    public abstract Map<String, String> getParams();

    @AutoValue.Builder
    public interface Builder {
        Builder id(String id);

        Builder state(Integer state);

        Builder params(@Nullable Map<String, String> params);

        AnalyticEvent build();
    }
}
