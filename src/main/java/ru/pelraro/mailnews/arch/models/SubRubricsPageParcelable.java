/*
 * Immutable page for one sub-rubric: its id, its name and the news items listed under the JSON key
 * result. Jackson builds the page through the generated builder and builds each item with
 * RubricsPagesNewsParcelable's own builder.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_SubRubricsPageParcelable.Builder.class)
public abstract class SubRubricsPageParcelable implements Parcelable {

    @JsonProperty("id")
    public abstract long getId();
    @JsonProperty("name")
    public abstract String getName();
    /**
     * Items are read from the JSON array named result, not news. Each element uses the news item's
     * key mapping.
     */
    @JsonProperty("result")
    public abstract List<RubricsPagesNewsParcelable> getNews();


    public static Builder builder() {
        return new AutoValue_SubRubricsPageParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("id")
        Builder id(long i);
        @JsonProperty("name")
        Builder name(String s);
        @JsonProperty("result")
        Builder news(List<RubricsPagesNewsParcelable> rubricsPagesNewsParcelables);


        SubRubricsPageParcelable build();

    }
}
