/*
 * Holds one setting string, read from JSON under push_delivery_time_range and, through
 * @JsonSerialize pointing at the generated class, written back under the same key. The property is
 * non-nullable, so a missing or null value fails build().
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_DefaultCapsSettings.Builder.class)
@JsonSerialize(as = AutoValue_DefaultCapsSettings.class)
public abstract class DefaultCapsSettings {
    public static Builder builder() {
        return new AutoValue_DefaultCapsSettings.Builder();
    }

    @JsonProperty("push_delivery_time_range")
    public abstract String push_delivery_time_range();


    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("push_delivery_time_range")
        Builder push_delivery_time_range(String time);

        DefaultCapsSettings build();
    }
}
