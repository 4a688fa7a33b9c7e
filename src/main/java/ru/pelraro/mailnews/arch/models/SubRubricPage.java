/*
 * Maps a JSON page with id, name and a result array into an immutable value whose news list holds
 * RubricPageNews items; Jackson fills it through the annotated AutoValue builder.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
@JsonDeserialize(builder = AutoValue_SubRubricPage.Builder.class)
public abstract class SubRubricPage {
    @JsonProperty("id")
    public abstract long getId();

    @JsonProperty("name")
    public abstract String getName();

    @JsonProperty("result")
    public abstract List<RubricPageNews> getNews();

    public static Builder builder() {
        return new AutoValue_SubRubricPage.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("id")
        Builder id(long id);

        @JsonProperty("name")
        Builder name(String name);

        /**
         * The JSON key result feeds this setter. Because the list is not nullable, a page without
         * result fails at build().
         */
        @JsonProperty("result")
        Builder news(List<RubricPageNews> rubricPageNews);

        SubRubricPage build();
    }
}
