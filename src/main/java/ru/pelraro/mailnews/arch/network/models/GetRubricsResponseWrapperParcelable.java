/*
 * Wraps the list of rubrics returned under the "result" key; Jackson fills it through the
 * generated builder and finishes with build().
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricParcelable;

@AutoValue
@JsonDeserialize(builder = AutoValue_GetRubricsResponseWrapperParcelable.Builder.class)
public abstract class GetRubricsResponseWrapperParcelable implements Parcelable {

    @JsonProperty("result")
    public abstract List<RubricParcelable> getRubrics();


    public static Builder builder() {
        return new AutoValue_GetRubricsResponseWrapperParcelable.Builder();
    }


    @AutoValue.Builder
    public interface Builder {
        @JsonProperty("result")
        Builder rubrics(List<RubricParcelable> rubrics);

        GetRubricsResponseWrapperParcelable build();
    }
}
