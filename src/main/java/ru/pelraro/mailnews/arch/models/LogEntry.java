/*
 * Single-field value wrapping the text under the JSON "text" key, built through the generated
 * builder; the text is required, so build() fails when the key is absent.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_LogEntry.Builder.class)
public abstract class LogEntry {

    @JsonProperty("text")
    public abstract String getText();

    public static Builder builder() {
        return new AutoValue_LogEntry.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("text")
        Builder text(String text);

        LogEntry build();

    }

}
