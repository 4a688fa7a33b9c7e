/*
 * Wraps the rubric list that a rubrics request returns under the "result" key. The list is
 * required, so a response without it fails to build, and builder() lets code create one directly.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Rubric;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetRubricsResponseWrapper.Builder.class)
public abstract class GetRubricsResponseWrapper {

    @JsonProperty("result")
    public abstract List<Rubric> getRubrics();

    public static Builder builder() {
        return new AutoValue_GetRubricsResponseWrapper.Builder();
    }

    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("result")
        Builder rubrics(List<Rubric> rubrics);

        GetRubricsResponseWrapper build();
    }
}
