/*
 * Pairs a rubric id with the page data returned for it, read from the JSON fields rubric_id and
 * rubric_data through the AutoValue builder. Both properties are required, so build throws
 * IllegalStateException when either is missing, and the data setter rejects null with
 * NullPointerException.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapper;

@AutoValue
@JsonDeserialize(builder = AutoValue_RubricsPageDumpWrapper.Builder.class)
public abstract class RubricsPageDumpWrapper {

    public static Builder builder() {
        return new AutoValue_RubricsPageDumpWrapper.Builder();
    }

    @JsonProperty("rubric_id")
    public abstract long getId();

    @JsonProperty("rubric_data")
    public abstract GetMainPageForRubricResponseWrapper getRubricsMainPageDataParcelable();

    @AutoValue.Builder
    public interface Builder {

        RubricsPageDumpWrapper build();

        @JsonProperty("rubric_id")
        Builder id(long id);

        @JsonProperty("rubric_data")
        Builder rubricsMainPageDataParcelable(GetMainPageForRubricResponseWrapper rubricsMainPageData);
    }
}
